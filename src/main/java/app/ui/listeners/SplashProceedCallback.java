/*
 * Ad-close callback that records the splash as shown, opens MainActivity from the finisher's
 * splash activity and then finishes that activity so Back does not return to the splash.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ads.AdManager;
import app.settings.AppSettings;

import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.SplashActivity.SplashFinisher;

public final class SplashProceedCallback implements AdManager.AdCloseCallback {
    public final SplashFinisher finisher;

    @Override
    public final void onAdClosed() {
        // The flag is saved before navigation starts.
        AppSettings.setSplashShown(true);
        finisher.splashActivity.startActivity(new Intent(finisher.splashActivity, MainActivity.class));
        finisher.splashActivity.finish();
    }

    public SplashProceedCallback(SplashFinisher finisher) {
        this.finisher = finisher;
    }
}
