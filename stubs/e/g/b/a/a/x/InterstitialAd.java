/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.a.x;

import android.content.Context;

import e.g.b.a.a.m;
import e.g.b.a.e.a.bq;

/** An interstitial ad, shown like an app-open ad. */
public class InterstitialAd extends e.g.b.a.a.v.a {
    /**
     * Always fails here; the real load fetches ads.
     */
    public static void load(Context context, String adUnitId, bq request, e.g.b.a.a.v.a.a_2 callback) {
        callback.a(new m(3, "No fill."));
    }
}
