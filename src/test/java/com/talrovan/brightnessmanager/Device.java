/*
 * Acts as the system around the app. Robolectric records startActivity and startService calls
 * instead of carrying them out, and startNext and deliverStarts take those records and act on
 * them. controller always holds the last activity shown, which tests pause, stop or destroy.
 * service holds the one ServiceManager controller, created on first need. The helpers build on
 * each other: openMain is turnOn after laterOpen, followed by the next started activity.
 */
package com.talrovan.brightnessmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.SplashActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the device's part, as Android would: launches the launcher activity, starts the activities
 * and runs the service that the app asks for, and runs the main looper.
 */
public final class Device {
    /**
     * Null until serviceReady runs; AppTest clears it, so each test makes its own service.
     */
    public static ServiceController<ServiceManager> service;
    /**
     * Replaced by every show, so it always belongs to the most recently shown activity.
     */
    public static ActivityController<? extends Activity> controller;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        // Runs every task already due on the main looper; delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity, launched from its launcher intent. */
    public static Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return show(intent);
    }

    private static Activity show(Intent intent) throws Exception {
        // setup runs create, start, postCreate and resume and makes the window visible; idle then
        // runs what those steps posted.
        controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        idle();
        return controller.get();
    }

    /** The next activity the app started, created and shown; null when it started none. */
    public static Activity startNext() throws Exception {
        // Takes one recorded start off the queue; any others stay queued for later calls.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : show(intent);
    }

    /** Creates ServiceManager as the system would before a bind, so that a bind gets its binder. */
    public static ServiceManager serviceReady() {
        // The service is created but not started, so start commands arrive later through
        // deliverStarts.
        service = Robolectric.buildService(ServiceManager.class).create();
        // Registers the service's real binder, so any bindService for ServiceManager connects to
        // it.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), ServiceManager.class), service.get().onBind(null));
        return service.get();
    }

    /** Delivers each start command the app sent to the service. */
    public static void deliverStarts() {
        Intent intent;
        // Each recorded startService is delivered in turn, and the service is created first if no
        // test has made it; every command gets flags 0 and start id 1.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (service == null) {
                serviceReady();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        idle();
    }

    /** A later open: the first open (which starts the guide) done, the launcher activity again. */
    public static SplashActivity laterOpen() throws Exception {
        launch();
        // Drops what the first launch started, so startNext sees only what the second launch
        // starts.
        shadowOf(app()).clearNextStartedActivities();
        return (SplashActivity) launch();
    }

    /** The turn-on button pressed with overlay permission granted, the service run as the system would. */
    public static void turnOn(SplashActivity splash) {
        // Permission is granted and the service is created before the click, so the click meets
        // both ready.
        ShadowSettings.setCanDrawOverlays(true);
        serviceReady();
        click(splash.imTurnOn);
        deliverStarts();
    }

    /** From the launcher to the main screen as a person gets there. */
    public static MainActivity openMain() throws Exception {
        turnOn(laterOpen());
        return (MainActivity) startNext();
    }

    /** The service's control notification, as the status bar shows it. */
    public static View notificationView() {
        android.app.Notification notification = shadowOf(ServiceManager.instance).getLastForegroundNotification();
        // The notification's RemoteViews are inflated into a spare frame, giving real views to
        // inspect.
        return notification.contentView.apply(app(), new android.widget.FrameLayout(app()));
    }

    public static String notificationText(int id) {
        return ((TextView) notificationView().findViewById(id)).getText().toString();
    }

    public static boolean overlayShown() {
        return ServiceManager.instance.screenManager.rootView.isAttachedToWindow();
    }

    /** Lets the screen draw n frames, as it does while something animates. */
    public static void frames(Activity activity, int n) {
        // A 480 by 800 bitmap gives the decor view something to draw on.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < n; i++) {
            // 16 ms is about one frame at 60 Hz, and drawing after each step lets animations that
            // advance on draw move on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Runs the main looper while the app's background tasks work, until the condition holds or 5 s pass. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s. The real sleep gives background threads time,
        // and idle runs what they posted back.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The condition is checked once more here, so false means the wait ran out.
        return condition.getAsBoolean();
    }

    public static void click(View view) {
        view.performClick();
        // Runs what the click posted before the caller looks at the result.
        idle();
    }

    /** The texts a person sees on the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or fully transparent view hides its whole subtree, so its children are not
        // visited; isShown also checks every ancestor.
        if (!view.isShown() || view.getAlpha() == 0f) {
            return;
        }
        // Text views with empty text add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
