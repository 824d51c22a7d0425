/*
 * Counts app launches on the splash screen and picks the next step. The first launch opens the
 * guide; a later launch with the service running shows an interstitial after a short delay; any
 * other launch fades in the turn-on control.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Handler;

import app.settings.AppSettings;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.talrovan.brightnessmanager.bluelightfilter.screen.SplashActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen.GuideActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

public final class SplashLaunchTask implements Runnable {
    public final SplashActivity activity;

    @Override
    public final void run() {
        // A missing count reads as 0, so the first launch stores 1; a stored 4 becomes 5.
        int openCount = AppSettings.preferences.getInt("open app", 0) + 1;
        AppSettings.preferences.edit().putInt("open app", openCount).apply();
        // first launch shows the guide
        if (AppSettings.preferences.getInt("open app", 0) == 1) {
            Intent intent = new Intent(activity, GuideActivity.class);
            intent.putExtra("screen guild", 3);
            // Request code 2000 lets the splash activity recognise the guide's result.
            activity.startActivityForResult(intent, 2000);
        } else if (ServiceManager.instance != null && AppSettings.isServiceRunning()) {
            // The 50 ms delay runs SplashCheckTask in a later message on this thread instead of
            // inside run.
            new Handler().postDelayed(new SplashCheckTask(activity), 50L);
        } else {
            YoYo.with(Techniques.FadeIn).duration(500L).playOn(activity.imTurnOn);
        }
    }

    public SplashLaunchTask(SplashActivity activity) {
        this.activity = activity;
    }
}
