/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

import android.content.Context;

/** Makes the remote loader of an app-open ad. */
public class in {
    public in(on client, Context context, sm size, String adUnitId, x10 adapters) {
    }

    public Object d(Context context, boolean remote) {
        return new lo();
    }
}
