/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

import e.g.b.a.a.v.a;

/** Hands the outcome of an app-open load to the app callback. */
public class ah {
    public final a.a_2 callback;
    public final String adUnitId;

    public ah(a.a_2 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
