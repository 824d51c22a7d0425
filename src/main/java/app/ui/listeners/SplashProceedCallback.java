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
        SplashFinisher cb = this.finisher;
        // The flag is recorded before leaving, since the splash activity finishes right after.
        AppSettings.setSplashShown(true);
        cb.splashActivity.startActivity(new Intent(cb.splashActivity, MainActivity.class));
        // Finishing takes the splash off the back stack, so Back from the main screen does not
        // return here.
        cb.splashActivity.finish();
    }

    public SplashProceedCallback(SplashFinisher finisher) {
        this.finisher = finisher;
    }
}
