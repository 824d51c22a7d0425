/*
 * Runnable posted from the splash screen. It asks AdManager for an interstitial with a
 * SplashToMainCallback, which opens MainActivity when the ad closes.
 */
package app.ui.listeners;

import app.ads.AdManager;

import com.talrovan.brightnessmanager.bluelightfilter.screen.SplashActivity;

public final class SplashCheckTask implements Runnable {
    public final SplashActivity activity;

    @Override
    public final void run() {
        AdManager.getInstance().showInterstitial(activity, new SplashToMainCallback(activity));
    }

    public SplashCheckTask(SplashActivity activity) {
        this.activity = activity;
    }
}
