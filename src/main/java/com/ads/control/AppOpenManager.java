/*
 * Keeps one cached object in appOpenAd, which loadAd fetches and onStart hands out whenever the
 * whole process comes to the foreground. The constructor hooks the instance into two places: the
 * per-activity callbacks, which track currentActivity, and the process lifecycle, whose ON_START
 * reaches onStart. onStart passes the cached object, with a fresh AppOpenCallback, to
 * currentActivity. If the object is busy, stale or absent, or was used within the last 30000 ms,
 * onStart asks loadAd to refill the cache instead. loadAd's callback fills appOpenAd and loadTime,
 * which isAdAvailable reads to judge freshness.
 */
package com.ads.control;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.talrovan.brightnessmanager.R;

import app.ads.AdsApplication;
import app.ads.AppOpenCallback;
import e.g.b.a.a.m;
import e.g.b.a.a.o;
import e.g.b.a.a.v.a;
import e.g.b.a.e.a.ah;
import e.g.b.a.e.a.an;
import e.g.b.a.e.a.aq;
import e.g.b.a.e.a.bq;
import e.g.b.a.e.a.in;
import e.g.b.a.e.a.lo;
import e.g.b.a.e.a.on;
import e.g.b.a.e.a.qn;
import e.g.b.a.e.a.rm;
import e.g.b.a.e.a.sm;
import e.g.b.a.e.a.x10;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final AdsApplication application;
    /**
     * Null until the first result reaches loadCallback.b.
     */
    public a appOpenAd = null;
    public a.a_2 loadCallback;
    /**
     * The last activity started or resumed. It is set to null whenever any activity is destroyed,
     * even one that is not current.
     */
    public Activity currentActivity;

    /**
     * Both hooks are added here and none is removed, so each AppOpenManager created keeps
     * receiving callbacks.
     */
    public AppOpenManager(AdsApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public void loadAd() {
        // Do not load an ad if a fresh one is already available.
        if (isAdAvailable()) {
            return;
        }

        // The callback's b casts its argument to the cached type and stamps loadTime, which makes
        // isAdAvailable true for the next 14400000 ms. Its a ignores the failure, so appOpenAd
        // keeps its old value and the next onStart calls loadAd again.
        loadCallback =
                new a.a_2() {
                    @Override
                    public void b(Object ad) {
                        AppOpenManager.this.appOpenAd = (a) ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void a(m loadAdError) {
                    }
                };
        aq request = new aq();
        request.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bq build = new bq(request);
        Application context = this.application;
        // The unit id comes from the string resource admob_open_app, read through the application
        // context.
        String adUnitId = context.getString(R.string.admob_open_app);
        a.a_2 callback = loadCallback;
        // Both checks, carrying the messages for a null context and a null adUnitId, run before
        // any loader is built.
        o.f(context, "Context cannot be null.");
        o.f(adUnitId, "adUnitId cannot be null.");
        x10 adapterCreator = new x10();
        rm requestFactory = rm.a;
        try {
            sm adSize = sm.b();
            on clientApi = qn.f.b;
            lo adLoader = (lo) new in(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false);
            an orientation = new an(1);
            // When the loader comes back null, the request is dropped and appOpenAd stays as it
            // was.
            if (adLoader != null) {
                adLoader.p0(orientation);
                // The callback is wrapped with the unit id in ah and registered before U is called
                // with the built request.
                adLoader.E0(new ah(callback, adUnitId));
                adLoader.U(requestFactory.a(context, build));
            }
        } catch (RemoteException exception) {
            // A RemoteException is only logged; nothing retries until the next loadAd.
            e.g.b.a.a.y.a.k3("#007 Could not call remote method.", exception);
        }
    }

    /**
     * Wall-clock milliseconds of the last result delivered to loadCallback.b; 0 means none yet.
     */
    public long loadTime = 0;

    /**
     * Check if ad exists and was loaded less than 4 hours ago.
     */
    public boolean isAdAvailable() {
        // 14400000 = 4 × 60 × 60 × 1000 ms. Example: loaded at 1000 ms, the check passes up to
        // 14400999 ms and fails from 14401000 ms on.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Show the ad (if available) when the app moves to foreground.
        if (AppOpenManager.isShowingAd || !isAdAvailable() || lastShowTime + 30000 >= System.currentTimeMillis()) {
            // Reached when isShowingAd is set, no fresh object is cached, or the last show was
            // 30000 ms ago or less. In that case loadAd returns at once if a fresh object already
            // exists.
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("AppOpenManager", "Will show ad.");
            // Stamped before showing. Example: shown at 100000 ms, a return at 125000 ms is
            // refused since 130000 >= 125000, while a return at 131000 ms passes.
            lastShowTime = System.currentTimeMillis();
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(AppOpenManager.this);
            // A new AppOpenCallback is built for each show and handed over before currentActivity,
            // which is null if the last activity event was a destroy.
            appOpenAd.a(fullScreenContentCallback);
            appOpenAd.b(currentActivity);
        }

        Log.d("AppOpenManager", "onStart");
    }

    /**
     * Starts at 0, so the first check compares 30000 against the clock and does not block.
     */
    public long lastShowTime = 0;

    /**
     * Static, so every AppOpenManager shares it; this class only reads it.
     */
    public static boolean isShowingAd = false;

}
