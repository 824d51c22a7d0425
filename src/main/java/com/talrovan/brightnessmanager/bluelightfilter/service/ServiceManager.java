/*
 * Keeps a colored screen overlay and a foreground notification with settings, ringer, flashlight,
 * night mode and close buttons. Each button sends a broadcast carrying its view id and a token
 * unique to this service object. clickReceiver checks the token and routes the click to ringer
 * cycling, an activity launch, a night mode toggle or exit. applyScreenMode and setOverlayAlpha
 * attach the overlay view when it is detached and then tint or fade it, while a null mode detaches
 * it. CountdownTask and MonitorTask share countingDown, monitoring, timeOn and timeOff with the
 * service and report through EventBus. onCreate must set audioManager before updateNotification
 * runs, and onStartCommand sets instance and screenManager, which the overlay methods need.
 */
package com.talrovan.brightnessmanager.bluelightfilter.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.util.UUID;

import androidx.core.app.NotificationCompat;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.model.ScreenMode;
import com.talrovan.brightnessmanager.bluelightfilter.screen.ExitActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.FlashlightActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.windowManager.ViewScreenManager;

import app.settings.AppSettings;
import app.event.EventBus;
import app.event.message.BooleanPayload;
import app.event.message.IntPayload;
import app.event.message.SignalPayload;
import app.screen.modes.ScreenUtils;

/**
 * A started and bindable service whose static instance lets other code reach the running object.
 */
public class ServiceManager extends Service {
    private static final String CLICK_ACTION = "acction click notification";
    private static final String EXTRA_BUTTON = "extra click button";
    private static final String EXTRA_TOKEN = "extra click token";
    /**
     * Drawn once per service object and put into every button intent, so clickReceiver ignores
     * broadcasts carrying any other token.
     */
    private final String clickToken = UUID.randomUUID().toString();
    /**
     * Set by the first onStartCommand and cleared in exit; applyScreenMode, setOverlayAlpha and
     * exit call updateNotification through it, so they need it non-null.
     */
    public static ServiceManager instance;
    public CountdownTask countdownTask;
    /**
     * Set by CountdownTask.onPreExecute and cleared by a non-null applyScreenMode, by
     * resetScreenMode and by the task's end; doInBackground reads it on every tick, so clearing it
     * stops a countdown within about a second.
     */
    public boolean countingDown = false;
    public String timeOn, timeOff;
    public final IBinder binder = new LocalBinder();
    public AudioManager audioManager;
    /**
     * MonitorTask loops while monitoring is true, and exit clears it; flashlightOn picks the
     * flashlight icons and what a flashlight click does.
     */
    public boolean monitoring, flashlightOn;
    public MonitorTask monitorTask;
    public ViewScreenManager screenManager;
    /**
     * Latches that hold once the auto switch for the current time has fired, so the once-a-second
     * check acts only once while the time still matches.
     */
    public boolean autoNightOn,autoNightOff;

    /**
     * Refresh screen overlay with a screen mode.
     *
     * @param mode ScreenMode.
     */
    public void applyScreenMode(ScreenMode mode) {
        // A non-null mode cancels a running countdown, which then ends with fewer than 60 elapsed
        // seconds and does not reapply the mode.
        if (mode != null) {
            countingDown = false;
        }
        ViewScreenManager manager = this.screenManager;
        // isRemoved records whether rootView is on the window; the view is attached again before
        // tinting because WindowManager refuses to add a view twice.
        if (manager.isRemoved) {
            manager.windowManager.addView(manager.rootView, manager.createLayoutParams());
            manager.isRemoved = false;
        }
        if (mode != null) {
            manager.loMain.setBackgroundColor(Color.parseColor(mode.getColor()));
        } else {
            // no mode: remove the overlay
            try {
                // The flag is set before removeView, so a failing removal still leaves the overlay
                // counted as detached.
                manager.isRemoved = true;
                manager.windowManager.removeView(manager.rootView);
            } catch (Exception e) {
            }
            instance.updateNotification();
        }
        if (mode != null) {
            // Only non-null modes are saved, so turning the overlay off keeps the last color for
            // the next toggle or resetScreenMode.
            AppSettings.saveScreenMode(mode);
        }
        instance.updateNotification();
    }

    /**
     * Set alpha of overlay level.
     *
     * @param alpha Overlay transparency level.
     */
    public void setOverlayAlpha(float alpha) {
        ViewScreenManager manager = this.screenManager;
        // Outside night mode nothing happens: the overlay stays detached and the alpha is not kept
        // here.
        if (AppSettings.isNightMode()) {
            if (manager.isRemoved) {
                manager.windowManager.addView(manager.rootView, manager.createLayoutParams());
                manager.isRemoved = false;
            }
            manager.loMain.setAlpha(alpha);
            instance.updateNotification();
        }
    }

    /**
     * Lays the overlay out again after a layer changed, while it is on the window.
     */
    public void refreshOverlay() {
        ViewScreenManager manager = this.screenManager;
        // updateViewLayout is only valid for a view attached to the window, hence the isRemoved
        // check.
        if (!manager.isRemoved) {
            manager.windowManager.updateViewLayout(manager.rootView, manager.rootView.getLayoutParams());
        }
    }

    /**
     * Close service and remove overlay.
     */
    public void exit() {
        // ringerReceiver was registered in onCreate; the exception is swallowed when it is already
        // unregistered, for example on a second exit.
        try {
            unregisterReceiver(ringerReceiver);
        } catch (Exception e) {

        }
        // Clears the saved "auto time" flag in preferences so it reads as off after exit.
        AppSettings.preferences.edit().putBoolean("auto time", false).apply();
        // Ends MonitorTask with auto time, so no saved time reaches the stopped service.
        monitoring = false;
        // In night mode resetScreenMode reapplies the saved mode and may attach the overlay again,
        // so the removal below has to follow it.
        resetScreenMode();
        ViewScreenManager manager = this.screenManager;
        try {

            manager.isRemoved = true;
            manager.windowManager.removeView(manager.rootView);
        } catch (Exception unused) {
        }
        instance.updateNotification();
        stopForeground(true);
        // The notification's buttons go with it; updateNotification above registered their
        // receiver again.
        unregisterReceiver(clickReceiver);
        // The service stops, and instance is cleared afterwards, so later static calls see no
        // running service.
        stopSelf();
        instance = null;
        // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK; with CLEAR_TASK the
        // target starts in a fresh task.
        Context applicationContext = getApplicationContext();
        Intent exitIntent = new Intent(applicationContext, ExitActivity.class);
        exitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        applicationContext.startActivity(exitIntent);
    }

    /**
     * Build and show notification.
     */
    public void updateNotification() {
        // Built from scratch on every call, with each button's look taken from AppSettings,
        // flashlightOn and the current ringer mode.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);

        if (AppSettings.isNightMode()) {
            remoteViews.setTextColor(R.id.tv_night_mode, getResources().getColor(R.color.notif_on));
            remoteViews.setTextViewText(R.id.tv_night_mode, getResources().getString(R.string.turn_on));
            remoteViews.setViewVisibility(R.id.im_night_mode_on, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.im_night_mode_off, View.INVISIBLE);
        } else {
            remoteViews.setTextColor(R.id.tv_night_mode, getResources().getColor(R.color.notif_off));
            remoteViews.setTextViewText(R.id.tv_night_mode, getResources().getString(R.string.turn_off));
            remoteViews.setViewVisibility(R.id.im_night_mode_on, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.im_night_mode_off, View.VISIBLE);
        }

        if (flashlightOn) {
            remoteViews.setTextColor(R.id.tv_hightliht, getResources().getColor(R.color.notif_on));
            remoteViews.setViewVisibility(R.id.im_flash_on, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.im_flash_off, View.INVISIBLE);
        } else {
            remoteViews.setTextColor(R.id.tv_hightliht, getResources().getColor(R.color.notif_off));
            remoteViews.setViewVisibility(R.id.im_flash_on, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.im_flash_off, View.VISIBLE);
        }


        // Silent shows im_mute, while vibrate and normal share im_sound with different drawables;
        // any other ringer value keeps the layout's defaults.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            remoteViews.setTextColor(R.id.tv_ringer, getResources().getColor(R.color.notif_off));
            remoteViews.setTextViewText(R.id.tv_ringer, getResources().getString(R.string.notification_mute));
            remoteViews.setViewVisibility(R.id.im_mute, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.im_sound, View.INVISIBLE);

        } else {
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                remoteViews.setTextColor(R.id.tv_ringer, getResources().getColor(R.color.notif_on));
                remoteViews.setTextViewText(R.id.tv_ringer, getResources().getString(R.string.notification_vibrate));
                remoteViews.setViewVisibility(R.id.im_mute, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.im_sound, View.VISIBLE);
                remoteViews.setImageViewResource(R.id.im_sound, R.drawable.ic_vibration_white_24dp);

            } else {
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    remoteViews.setTextColor(R.id.tv_ringer, getResources().getColor(R.color.notif_on));

                    remoteViews.setTextViewText(R.id.tv_ringer, getResources().getString(R.string.notification_sound));
                    remoteViews.setViewVisibility(R.id.im_mute, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.im_sound, View.VISIBLE);
                    remoteViews.setImageViewResource(R.id.im_sound, R.drawable.ic_volume_up_white_24dp);
                }
            }
        }

        // Each button's request code is its view id, so the five PendingIntents stay distinct and
        // FLAG_UPDATE_CURRENT does not overwrite one button's extras with another's.
        remoteViews.setOnClickPendingIntent(R.id.lo_setting, buildPendingIntent(R.id.lo_setting));
        remoteViews.setOnClickPendingIntent(R.id.lo_sound, buildPendingIntent(R.id.lo_sound));
        remoteViews.setOnClickPendingIntent(R.id.lo_plashlight, buildPendingIntent(R.id.lo_plashlight));
        remoteViews.setOnClickPendingIntent(R.id.lo_night_mode, buildPendingIntent(R.id.lo_night_mode));
        remoteViews.setOnClickPendingIntent(R.id.lo_close, buildPendingIntent(R.id.lo_close));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ServiceManager.CLICK_ACTION);
        // Unregistering first keeps repeated calls from registering clickReceiver twice; on the
        // first call the receiver is not registered yet and the exception is caught.
        try {
            unregisterReceiver(clickReceiver);
        } catch (Exception e) {

        }
        registerReceiver(clickReceiver, intentFilter);

        // The channel id must match the channel made in onStartCommand, and reusing notification
        // id 10000 replaces the same notification on every call.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "10000");
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContent(remoteViews);
        startForeground(10000, builder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first started object is stored, and exit clears it so a later start can take
        // its place.
        if (instance == null) {
            instance = this;
        }
        // Notification channels exist from Android O on; making one with an existing id again does
        // nothing, and below O the builder's priority is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("10000", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        updateNotification();
        // Created after the notification is shown; until this line screenManager is null and the
        // overlay methods cannot run.
        this.screenManager = new ViewScreenManager(this);

        return START_NOT_STICKY;
    }

    /**
     * The package restriction delivers the click only to this app; for the close button the
     * request code and EXTRA_BUTTON both equal R.id.lo_close.
     */
    public final PendingIntent buildPendingIntent(int i) {
        Intent intent = new Intent(CLICK_ACTION);
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_BUTTON, i);
        intent.putExtra(EXTRA_TOKEN, clickToken);
        return PendingIntent.getBroadcast(this, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Cancels any countdown and reapplies the saved mode only in night mode; otherwise the overlay
     * is left as it is.
     */
    public void resetScreenMode() {
        countingDown = false;
        if (AppSettings.isNightMode()) {
            applyScreenMode(AppSettings.getScreenMode());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients get the LocalBinder and call the service object directly.
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays registered for the service's life, until exit unregisters it.
        registerReceiver(ringerReceiver, new IntentFilter("android.media.RINGER_MODE_CHANGED"));
        // updateNotification reads the ringer mode from this field, so it must be set before
        // onStartCommand runs.
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

    }

    /**
     * Ticks once a second for up to 60 seconds while counting down and applies
     * the saved screen mode when the whole minute has passed.
     */
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {
        /**
         * elapsedSeconds counts completed ticks; secondsLeft is the value published to listeners.
         */
        public int elapsedSeconds = 0;
        public int secondsLeft = 60;

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Listeners get the seconds left after each tick, from 59 down to 0, and then -1 from
            // onPostExecute.
            EventBus.getInstance().dispatch(new IntPayload(values[0]));
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            countingDown = true;
        }

        @Override
        public Void doInBackground(Void... params) {
            while (true) {
                // Trace: seconds 60 makes secondsLeft 59, elapsedSeconds 1, then publishes 59; at
                // seconds 1 it publishes 0 with elapsedSeconds 60; at seconds 0 the loop returns.
                int seconds = this.secondsLeft;
                this.secondsLeft = seconds - 1;
                if (seconds <= 0 || !countingDown) {
                    return null;
                }
                this.elapsedSeconds++;

                try {

                    // An interruption is only logged and the loop goes on, so that tick may be
                    // shorter than a second.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                publishProgress(this.secondsLeft);
            }
        }

        @Override
        public void onPostExecute(Void obj) {
            super.onPostExecute(obj);
            countingDown = false;
            // Only a countdown that ran all 60 ticks applies the saved mode; one cancelled through
            // countingDown ends with fewer and changes nothing.
            if (this.elapsedSeconds == 60) {
                applyScreenMode(AppSettings.getScreenMode());
            }
            // -1 marks the end for listeners, whether the countdown finished or was cancelled.
            EventBus.getInstance().dispatch(new IntPayload(-1));
        }
    }

    /**
     * Checks every second whether the saved on or off time is reached and
     * switches night mode accordingly.
     */
    public class MonitorTask extends AsyncTask<Void, Boolean, Void> {
        @Override
        public void onProgressUpdate(Boolean... values) {
            super.onProgressUpdate(values);
            // doInBackground only publishes true, so the check runs on every tick.
            if (values[0]) {
                // timeOn is read in onPreExecute, and the time picker sets it at once while the
                // task runs.
                if (timeOn.equals(ScreenUtils.currentTime())) {
                    // Equality with ScreenUtils.currentTime can hold on many ticks in a row;
                    // autoNightOn lets only the first of them turn night mode on, and only when it
                    // is off.
                    if (!autoNightOn
                            && !AppSettings.isNightMode()) {
                        EventBus.getInstance().dispatch(new BooleanPayload(true));
                        AppSettings.setNightMode(true);
                        applyScreenMode(AppSettings.getScreenMode());
                        autoNightOn = true;
                    }

                } else {
                    // Once the time no longer matches, the latch resets so the same time can fire
                    // again when it comes round.
                    autoNightOn = false;
                }
                // timeOff holds the auto-off time. It uses the same latch scheme through
                // autoNightOff.
                if (timeOff.equals(ScreenUtils.currentTime())) {
                    if (!autoNightOff
                            && AppSettings.isNightMode()) {
                        AppSettings.setNightMode(false);
                        // A null mode detaches the overlay and leaves the saved mode as it is.
                        applyScreenMode(null);
                        EventBus.getInstance().dispatch(new BooleanPayload(false));
                        autoNightOff = true;
                    }

                } else {
                    autoNightOff = false;
                }
                Log.e("XXX", timeOn + "___" + timeOff);

            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Both times are loaded from settings when the task starts; the checks above compare
            // against whatever the fields hold on each tick.
            timeOn = AppSettings.getAutoOnTime();
            timeOff = AppSettings.getAutoOffTime();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Publishes once a second until monitoring turns false, as exit sets it.
            while (monitoring) {
                publishProgress(true);
                try {

                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            return null;
        }

        @Override
        public void onPostExecute(Void obj) {
            super.onPostExecute(obj);
        }
    }

    /**
     * Lets a client bound through onBind reach this service object.
     */
    public class LocalBinder extends Binder {
        public LocalBinder() {
        }

        public ServiceManager getService() {
            return ServiceManager.this;
        }
    }

    /**
     * Handles the notification's button broadcasts; updateNotification registers it and exit
     * unregisters it.
     */
    public BroadcastReceiver clickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with another token or none return here, before any action and before the
            // shade is closed.
            if (!clickToken.equals(intent.getStringExtra(ServiceManager.EXTRA_TOKEN))) {
                return;
            }
            // A missing button id reads as -1, which matches no case.
            switch (intent.getIntExtra(ServiceManager.EXTRA_BUTTON, -1)) {
                case R.id.lo_close:
                    exit();
                    break;
                case R.id.lo_sound:
                    NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    // From Android M on, changing the ringer mode can need notification policy
                    // access; without it the settings screen opens and the ringer stays unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!notificationManager.isNotificationPolicyAccessGranted()) {
                            Intent policyIntent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                            policyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(policyIntent);

                            break;
                        }
                    }
                    // Cycles silent to normal, vibrate to silent, and normal to vibrate. The
                    // resulting RINGER_MODE_CHANGED broadcast refreshes the notification through
                    // ringerReceiver.
                    switch (audioManager.getRingerMode()) {
                        case AudioManager.RINGER_MODE_SILENT:
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                            break;
                        case AudioManager.RINGER_MODE_VIBRATE:
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                            break;
                        case AudioManager.RINGER_MODE_NORMAL:
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                            break;
                    }
                    break;
                case R.id.lo_plashlight:
                    // With the flashlight off and the "open flash activity" preference false,
                    // FlashlightActivity is opened; otherwise a SignalPayload goes to EventBus
                    // listeners.
                    if (!flashlightOn && !AppSettings.preferences.getBoolean("open flash activity", false)) {
                        Intent flashIntent = new Intent(context, FlashlightActivity.class);
                        flashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(flashIntent);
                        break;
                    } else {
                        EventBus.getInstance().dispatch(new SignalPayload());

                    }
                    break;
                case R.id.lo_setting:
                    // MainActivity is started only when its static isActive flag is false.
                    if (!MainActivity.isActive) {
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mainIntent);
                        break;
                    }
                    break;
                case R.id.lo_night_mode:
                    // Flips the saved flag first, so the following reads see the new state: on
                    // applies the saved mode and off passes null to detach the overlay.
                    AppSettings.setNightMode(!AppSettings.isNightMode());
                    applyScreenMode(AppSettings.isNightMode() ? AppSettings.getScreenMode() : null);
                    EventBus.getInstance().dispatch(new BooleanPayload(AppSettings.isNightMode()));
                    break;
                default:
                    break;
            }
            // Runs after every accepted click, including exit and ids matching no case, to close
            // system dialogs such as the notification shade.
            context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }
    };
    public BroadcastReceiver ringerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ringer mode changes rebuild the notification, which keeps the ringer button in
            // step with changes made outside the app too.
            if (intent.getAction().equals("android.media.RINGER_MODE_CHANGED")) {
                updateNotification();
            }
        }
    };
}
