/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

/** The orientation an app-open ad is loaded for. */
public class an {
    public final int orientation;

    public an(int orientation) {
        this.orientation = orientation;
    }
}
