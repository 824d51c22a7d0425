/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.a;

/** Video options of a native ad. */
public class t {
    public final boolean startMuted;

    public t(a builder) {
        startMuted = builder.a;
    }

    public static class a {
        public boolean a;
    }
}
