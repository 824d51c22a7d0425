/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It delivers no ad:
 * every load ends in its failure callback. Only the members the app calls are here.
 */
package e.g.b.a.e.a;

import android.os.RemoteException;

/** Builds a native ad loader from its listeners and options. */
public class ho {
    public a50 nativeListener;
    public wt options;
    public km adListener;

    public void Z1(a50 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void x2(wt options) throws RemoteException {
        this.options = options;
    }

    public void e2(km listener) throws RemoteException {
        adListener = listener;
    }

    public lo b() throws RemoteException {
        lo loader = new lo();
        loader.adListener = adListener;
        return loader;
    }
}
