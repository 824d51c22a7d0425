/*
 * Ad-close callback that opens MainActivity and finishes the splash activity. Unlike
 * SplashProceedCallback, it does not record that the splash was shown.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ads.AdManager;

import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.SplashActivity;

public final class SplashToMainCallback implements AdManager.AdCloseCallback {
    public final SplashActivity activity;

    @Override
    public final void onAdClosed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the splash from the back stack.
        activity.finish();
    }

    public SplashToMainCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
