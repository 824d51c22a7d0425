/*
 * Walks the app the way Android would start it. After the launch, each round delivers the service
 * starts the current screen queued, prints its class and visible texts, then opens one activity it
 * started. The walk stops at a screen that started none.
 */
package com.talrovan.brightnessmanager;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the launcher activity as Android launches it, then what it starts in turn.
 * Prints each screen that shows. Run it with: mvn -o -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity activity = Device.launch();
        while (activity != null) {
            Device.deliverStarts();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            System.out.println("  shows: " + Device.visibleTexts(activity));
            activity = Device.startNext();
        }
    }
}
