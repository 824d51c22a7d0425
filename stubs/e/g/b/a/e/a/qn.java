/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

/** Holds the client. */
public class qn {
    public static final qn f = new qn();
    public final on b = new on();
}
