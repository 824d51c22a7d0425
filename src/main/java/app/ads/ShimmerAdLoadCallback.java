/*
 * When the native ad arrives, the shimmer is stopped and the box's children are replaced by one
 * TextView that holds the ad's headline. The box's visibility is left as it was.
 */
package app.ads;

import android.app.Activity;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import e.g.b.a.a.NativeAd;

/**
 * Shows a loaded native ad in the shimmer box and stops the shimmer.
 */
public class ShimmerAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager adManager;
    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;

    public ShimmerAdLoadCallback(AdManager adManager, ShimmerFrameLayout shimmerLayout, Activity activity) {
        this.adManager = adManager;
        this.shimmerLayout = shimmerLayout;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        shimmerLayout.stopShimmer();
        TextView adView = new TextView(activity);
        adView.setText(ad.headline);
        // removeAllViews runs before addView, so the headline view is the box's only child, at
        // index 0.
        shimmerLayout.removeAllViews();
        shimmerLayout.addView(adView);
    }
}
