/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

import android.os.RemoteException;

import e.g.b.a.a.m;

/** A remote ad loader. No ad can be had here, so every load fails to its listeners. */
public class lo {
    public ah appOpenListener;
    public km adListener;

    public void p0(an orientation) throws RemoteException {
    }

    public void E0(ah listener) throws RemoteException {
        appOpenListener = listener;
    }

    public void U(bq request) throws RemoteException {
        m error = new m(3, "No fill.");
        if (appOpenListener != null) {
            appOpenListener.callback.a(error);
        }
        if (adListener != null) {
            adListener.listener.onAdFailedToLoad(error);
        }
    }
}
