/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

import android.content.Context;

/** Makes the remote builder of a native ad loader. */
public class ln {
    public ln(on client, Context context, String adUnitId, x10 adapters) {
    }

    public Object d(Context context, boolean remote) {
        return new ho();
    }
}
