/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.a;

/** A failed load: its code and message. */
public class m {
    public final int a;
    public final String b;

    public m(int code, String message) {
        a = code;
        b = message;
    }
}
