/*
 * isShowingAd is static, so one flag is shared by every manager and callback in the process. The
 * ad is cleared before loadAd, so a dismissed ad is never offered again, and the next load starts
 * only after the current ad is gone.
 */
package app.ads;

import com.ads.control.AppOpenManager;

import e.g.b.a.a.FullScreenContentCallback;

/**
 * Follows one app-open ad on screen: marks it showing, and once dismissed clears it and loads the
 * next.
 */
public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
