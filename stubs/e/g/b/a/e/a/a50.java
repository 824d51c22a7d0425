/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

import e.g.b.a.a.NativeAd;

/** Hands a loaded native ad to the app listener. */
public class a50 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public a50(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
