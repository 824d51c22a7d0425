/*
 * Only the failure case is handled. Setting the box to GONE lets the layout close up the space it
 * took; the other AdListener events keep the base class's behaviour.
 */
package app.ads;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import e.g.b.a.a.AdListener;
import e.g.b.a.a.m;

/**
 * The native ad's listener: a failed load stops the shimmer and hides its box.
 */
public class ShimmerLoadCallback extends AdListener {
    public final AdManager adManager;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerLoadCallback(AdManager adManager, ShimmerFrameLayout shimmerLayout) {
        this.adManager = adManager;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onAdFailedToLoad(m error) {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }
}
