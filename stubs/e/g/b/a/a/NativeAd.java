/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.a;

/** A loaded native ad; the stand-in gives none, a test may make one. */
public class NativeAd {
    public final String headline;

    /**
     * Constructible here; the SDK's NativeAd is abstract.
     */
    public NativeAd(String headline) {
        this.headline = headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
