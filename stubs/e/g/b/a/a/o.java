/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.a;

import android.content.Context;

/** The SDK entry point: argument checks and initialisation. */
public class o {
    public static <T> T f(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void o(Context context, OnInitializationCompleteListener listener) {
        f(context, "Context cannot be null.");
        listener.onInitializationComplete();
    }
}
