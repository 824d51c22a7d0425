/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

import java.util.Set;

/** A built ad request. */
public class bq {
    public final Set<String> testDevices;

    public bq(aq builder) {
        testDevices = builder.d;
    }
}
