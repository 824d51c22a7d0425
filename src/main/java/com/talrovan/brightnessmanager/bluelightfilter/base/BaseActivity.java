/*
 * Base for the app's screens. When a panel view is already bound at creation, it pushes the
 * panel's content below the status bar by the bar's height and makes the bar transparent.
 */
package com.talrovan.brightnessmanager.bluelightfilter.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrovan.brightnessmanager.R;

import app.screen.modes.ScreenUtils;

public class BaseActivity extends AppCompatActivity {
    @BindView(R.id.lo_panel)
    public View loPanel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when loPanel has not been bound before this runs.
        if (loPanel != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A height of 0 or less leaves the panel's existing padding in place.
                if (ScreenUtils.getStatusBarHeight(this) > 0){
                    loPanel.setPadding(0,ScreenUtils.getStatusBarHeight(this),0,0);
                }
            }
            ScreenUtils.makeStatusBarTransparent(this);
        }
    }
}
