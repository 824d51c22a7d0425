/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

import e.g.b.a.a.AdListener;

/** Hands the outcome of a native load to the app listener. */
public class km {
    public final AdListener listener;

    public km(AdListener listener) {
        this.listener = listener;
    }
}
