package app.service.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

import java.util.WeakHashMap;

public class ConnectionCache {
    /**
     * Weak keys let a Context be collected once nothing else holds it. WeakHashMap is not
     * synchronized.
     */
    public static final WeakHashMap<Context, ForwardingConnection> connectionsByContext = new WeakHashMap();

    /**
     * Forwards service callbacks to the wrapped connection, and a null delegate is tolerated.
     */
    public static final class ForwardingConnection implements ServiceConnection {
        public final ServiceConnection delegate;

        public ForwardingConnection(ServiceConnection delegate) {
            this.delegate = delegate;
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the binder is ServiceManager.LocalBinder. Any other binder throws
            // ClassCastException.
            ServiceManager servicemanager = ((ServiceManager.LocalBinder) service).getService();
            WeakHashMap<Context, ConnectionCache.ForwardingConnection> weakhashmap = connectionsByContext;
            if (delegate != null)
                delegate.onServiceConnected(name, service);
        }

        public void onServiceDisconnected(ComponentName name) {
            if (delegate != null)
                delegate.onServiceDisconnected(name);
            WeakHashMap<Context, ConnectionCache.ForwardingConnection> weakhashmap = connectionsByContext;
        }
    }

    public static final class ContextHolder {
        public Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }

}
