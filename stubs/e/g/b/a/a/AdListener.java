/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.a;

/** Told of a native ad request outcome. */
public abstract class AdListener {
    public void onAdFailedToLoad(m error) {
    }
}
