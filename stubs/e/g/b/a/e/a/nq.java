/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

/** The loader used when building one failed. */
public class nq extends lo {
    public nq(oq builder) {
    }
}
