/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.a.y;

import android.util.Log;

/** The SDK log. */
public class a {
    public static void k3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void d3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void P2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
