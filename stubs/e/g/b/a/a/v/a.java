/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.a.v;

import android.app.Activity;

import e.g.b.a.a.FullScreenContentCallback;
import e.g.b.a.a.m;

/** An app-open ad. The stand-in loads none; a test may hand one to the app. */
public class a {
    public FullScreenContentCallback callback;
    public Activity shownIn;

    public void a(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity; the user dismisses it later. */
    public void b(Activity activity) {
        shownIn = activity;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    /** Told of the outcome of a load: b with the ad, or a with the error. */
    public abstract static class a_2 {
        public abstract void b(Object ad);

        public abstract void a(m error);
    }
}
