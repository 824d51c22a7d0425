/*
 * Binds SplashActivity's two image views and wires the turn-on button's click. A debounced click
 * on Android 6.0 or later without the overlay permission opens the system overlay-permission
 * screen for this package with request code 1000, which SplashActivity.onActivityResult handles;
 * otherwise it calls startAndBindService directly.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {

    public View turnOnView;

    public SplashActivity_ViewBinding(final SplashActivity splashActivity, View rootView) {
        super(splashActivity, rootView);
        splashActivity.imMoon = Utils.castView(Utils.findRequiredView(rootView, R.id.im_moon, "field 'imMoon'"), R.id.im_moon, "field 'imMoon'", ImageView.class);

        // One lookup serves both the field and the click listener, so its error text names both.
        View turnOnButton = Utils.findRequiredView(rootView, R.id.btn_turn_on, "field 'imTurnOn' and method 'click'");
        splashActivity.imTurnOn = Utils.castView(turnOnButton, R.id.btn_turn_on, "field 'imTurnOn'", ImageView.class);
        turnOnView = turnOnButton;
        turnOnButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                SplashActivity activity = splashActivity;
                // Before Android 6.0 there is no runtime overlay permission, so the service is
                // started straight away.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                    activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + activity.getPackageName())), 1000);
                } else {
                    activity.startAndBindService();
                }
            }
        });
    }
}
