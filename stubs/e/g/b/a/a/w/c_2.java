/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.a.w;

import e.g.b.a.a.t;

/** Native ad options. */
public class c_2 {
    public final t videoOptions;

    public c_2(a builder) {
        videoOptions = builder.e;
    }

    public static class a {
        public t e;
    }
}
