/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

import e.g.b.a.a.w.c_2;

/** Native ad options as sent to the loader. */
public class wt {
    public final c_2 options;

    public wt(c_2 options) {
        this.options = options;
    }
}
