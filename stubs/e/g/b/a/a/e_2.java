/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.a;

import android.content.Context;

import e.g.b.a.e.a.lo;
import e.g.b.a.e.a.rm;

/** A native ad loader: the context, the remote loader and the request factory. */
public class e_2 {
    public final Context b;
    public final lo c;
    public final rm a_3;

    public e_2(Context context, lo loader, rm requestFactory) {
        b = context;
        c = loader;
        a_3 = requestFactory;
    }
}
