/*
 * Runs the launch screen: it prepares ads, animates the moon image, schedules a launch task, and
 * starts and binds the app's service once drawing over other apps is allowed. A click on the
 * turn-on button, wired in the view binding, either asks for the overlay permission with request
 * code 1000 or calls startAndBindService directly, and onActivityResult resumes from that request.
 * The service connection is stored in the map ConnectionCache shares, keyed by the application
 * context, and serviceBinding keeps that context so onDestroy can remove and unbind it.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.base.BaseActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

import app.ads.AdManager;
import app.ads.EmptyAdCallback;
import app.service.binding.ConnectionCache;
import app.ui.listeners.SplashDismissListener;
import app.ui.listeners.SplashLaunchTask;
import app.ui.listeners.SplashProceedCallback;
import app.screen.modes.ScreenUtils;
import e.g.b.a.a.o;

import java.util.WeakHashMap;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.btn_turn_on)
    public ImageView imTurnOn;
    @BindView(R.id.im_moon)
    public ImageView imMoon;

    /**
     * Holds the application context the service was bound with; onDestroy uses it to find the
     * connection to unbind.
     */
    public ConnectionCache.ContextHolder serviceBinding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any request other than 1000 ends here; of those only 2000 has an effect, and other codes
        // are ignored.
        if(requestCode != 1000) {
            if(requestCode == 2000) {
                // Fades the turn-on button in over 500 ms, then shows a tip dialog whose single
                // button uses the shared dismiss listener.
                YoYo.with(Techniques.FadeIn).duration(500L)
                        .playOn(this.imTurnOn);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String tipMessage = this.getString(R.string.tip_issue_on_o);
                builder.setMessage(tipMessage);
                String button = this.getString(R.string.got_it);
                SplashDismissListener listener = SplashDismissListener.INSTANCE;
                builder.setPositiveButton(button, listener);
                builder.create().show();
            }

            return;
        }

        // Request 1000 is the overlay-permission settings screen. The version check comes first,
        // so canDrawOverlays, an API 23 call, never runs on older devices; if the user left the
        // permission off, nothing happens.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            this.startAndBindService();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this, getWindow().getDecorView());
        ScreenUtils.makeStatusBarTransparent(this);
        AdManager adManager = AdManager.getInstance();
        o.o(this, EmptyAdCallback.INSTANCE);
        // Preloads an interstitial so one may be ready when onServiceConnected asks to show it.
        adManager.preloadInterstitial(this);
        this.imMoon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slideup));
        // Runs the launch task 50 ms later on the main thread, after the layout and the slide-up
        // animation have started.
        new Handler().postDelayed(new SplashLaunchTask(this), 50L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the entry from the shared map before unbinding means a second removal finds
        // nothing, so the same connection is never unbound twice.
        ConnectionCache.ContextHolder binding = this.serviceBinding;
        if(binding != null) {
            Context context = binding.context;
            WeakHashMap<Context, ConnectionCache.ForwardingConnection> connections = ConnectionCache.connectionsByContext;
            ConnectionCache.ForwardingConnection connection = connections.remove(context);
            if(connection != null) {
                context.unbindService(connection);
            }
        }
    }

    // Starts the service and binds to it; the binding is kept so onDestroy can unbind it.
    public void startAndBindService() {
        // The application context is used for starting, binding and the map key, so the binding is
        // not tied to this activity's own context; onDestroy unbinds through that same context.
        Context context = this.getApplicationContext();
        ServiceConnection connection = new SplashFinisher(this) {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder binder) {
                // Here `this` is the SplashFinisher connection, not the activity.
                AdManager.getInstance().showInterstitial(SplashActivity.this,
                        new SplashProceedCallback(this));
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        // Starting the service explicitly before binding means it runs as a started service too,
        // not only while bound through BIND_AUTO_CREATE.
        context.startService(new Intent(context, ServiceManager.class));
        ConnectionCache.ForwardingConnection forwardingConnection = new ConnectionCache.ForwardingConnection(connection);
        ConnectionCache.ContextHolder binding;
        // The wrapper is put in the map only when bindService returns true; on failure
        // serviceBinding becomes null and onDestroy skips unbinding.
        if(context.bindService(new Intent().setClass(context, ServiceManager.class), forwardingConnection, Context.BIND_AUTO_CREATE)) {
            ConnectionCache.connectionsByContext.put(context, forwardingConnection);
            binding = new ConnectionCache.ContextHolder(context);
        } else {
            binding = null;
        }

        this.serviceBinding = binding;
    }

    /**
     * The service connection of startAndBindService; it keeps the splash screen that the proceed
     * callback opens MainActivity from and finishes.
     */
    public abstract static class SplashFinisher implements ServiceConnection {
        public final SplashActivity splashActivity;

        public SplashFinisher(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }
    }
}
