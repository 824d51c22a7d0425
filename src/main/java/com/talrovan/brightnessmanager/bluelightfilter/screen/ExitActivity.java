/*
 * Finishes in onCreate, before it draws anything, so the task it was started into is left with no
 * activity.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by ServiceManager.exit() in a cleared task: it closes that task, and with it the app.
 */
public class ExitActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
