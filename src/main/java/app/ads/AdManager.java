/*
 * Keeps at most one interstitial ad for the process. preloadInterstitial starts a load whose
 * success stores the ad in interstitialAd and whose failure clears it. showInterstitial takes that
 * ad out and shows it. The caller's next step always goes through AdCloseCallback, which runs on
 * dismissal or at once when nothing is loaded, so a screen can wait on it without checking for an
 * ad.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.talrovan.brightnessmanager.R;

import e.g.b.a.a.FullScreenContentCallback;
import e.g.b.a.a.m;
import e.g.b.a.a.v.a;
import e.g.b.a.a.x.InterstitialAd;
import e.g.b.a.e.a.aq;
import e.g.b.a.e.a.bq;

/**
 * Loads the interstitial ahead and shows it between screens.
 */
public class AdManager {
    public static AdManager instance;
    public InterstitialAd interstitialAd;

    /**
     * Created on first use and then shared; tests set instance back to null to start over.
     */
    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public interface AdCloseCallback {
        void onAdClosed();
    }

    public void preloadInterstitial(Context context) {
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial), new bq(new aq()), new a.a_2() {
            @Override
            public void b(Object ad) {
                // A successful load replaces whatever ad was held before.
                interstitialAd = (InterstitialAd) ad;
            }

            @Override
            public void a(m error) {
                // After a failed load, showInterstitial falls straight through to the callback.
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded interstitial and runs the callback when it is closed; with none loaded the
     * callback runs at once.
     */
    public void showInterstitial(Activity activity, final AdCloseCallback callback) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            callback.onAdClosed();
            return;
        }
        // Cleared before showing, so a second call while this ad is up runs its callback at once;
        // another preload is needed before a later show.
        interstitialAd = null;
        ad.a(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }
        });
        ad.b(activity);
    }
}
