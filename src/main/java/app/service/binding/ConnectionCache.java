/*
 * Keeps a shared static map from Context to ForwardingConnection, whose entries can be dropped
 * once their Context key is no longer strongly reachable. ForwardingConnection relays service
 * connect and disconnect callbacks to an optional delegate; ContextHolder only carries a Context
 * reference.
 */
package app.service.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.WeakHashMap;

public class ConnectionCache {
    public static final WeakHashMap<Context, ForwardingConnection> connectionsByContext = new WeakHashMap<>();

    public static final class ForwardingConnection implements ServiceConnection {
        public final ServiceConnection delegate;

        public ForwardingConnection(ServiceConnection delegate) {
            this.delegate = delegate;
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null delegate turns both callbacks into no-ops instead of throwing.
            if (delegate != null)
                delegate.onServiceConnected(name, service);
        }

        public void onServiceDisconnected(ComponentName name) {
            if (delegate != null)
                delegate.onServiceDisconnected(name);
        }
    }

    public static final class ContextHolder {
        public Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }

}
