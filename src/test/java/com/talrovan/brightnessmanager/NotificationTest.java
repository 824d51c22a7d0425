/*
 * Tests the service's control notification. Its views are read back through Device helpers, and
 * its buttons are pressed by sending the PendingIntent the service builds for each button id.
 * After each press the main looper is idled and the next started activity is returned, so a test
 * can tell whether a button opened a screen. Ringer changes are simulated by setting the mode on
 * the AudioManager and broadcasting the ringer-change action. Flashlight signalling is observed by
 * adding a listener straight to EventBus's list.
 */
package com.talrovan.brightnessmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;

import app.event.EventBus;
import app.event.EventListener;
import app.event.message.SignalPayload;
import app.settings.AppSettings;

import com.talrovan.brightnessmanager.bluelightfilter.screen.ExitActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.FlashlightActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The service's control notification. */
public class NotificationTest extends AppTest {
    MainActivity main;
    ServiceManager service;
    AudioManager audio;

    @Before
    public void openMain() throws Exception {
        main = Device.openMain();
        service = ServiceManager.instance;
        audio = (AudioManager) Device.app().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Uses the service's own PendingIntent, the path a tap on the notification takes. Returns null
     * when the press starts no activity.
     */
    private Intent press(int button) throws Exception {
        service.buildPendingIntent(button).send();
        Device.idle();
        return shadowOf(Device.app()).getNextStartedActivity();
    }

    private void ringerChanged(int mode) {
        // The mode is set before the change action is broadcast, so the receiver reads the new
        // mode when it runs.
        audio.setRingerMode(mode);
        Device.app().sendBroadcast(new Intent("android.media.RINGER_MODE_CHANGED"));
        Device.idle();
    }

    @Test
    public void showsNightModeFlashlightAndRingerState() {
        // At first, the filter and the flashlight show their off icons.
        assertEquals(View.VISIBLE, Device.notificationView().findViewById(R.id.im_night_mode_off).getVisibility());
        assertEquals(View.VISIBLE, Device.notificationView().findViewById(R.id.im_flash_off).getVisibility());
        ringerChanged(AudioManager.RINGER_MODE_SILENT);
        assertEquals("Mute", Device.notificationText(R.id.tv_ringer));
        assertEquals(View.VISIBLE, Device.notificationView().findViewById(R.id.im_mute).getVisibility());
        ringerChanged(AudioManager.RINGER_MODE_VIBRATE);
        assertEquals("Vibrate", Device.notificationText(R.id.tv_ringer));
        ringerChanged(AudioManager.RINGER_MODE_NORMAL);
        assertEquals("Sound", Device.notificationText(R.id.tv_ringer));
        // At normal ringer im_mute is INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, Device.notificationView().findViewById(R.id.im_mute).getVisibility());
    }

    @Test
    public void nightModeButtonTogglesTheFilterAndTheScreenFollows() throws Exception {
        // A notification press changes the setting, the overlay and the open main screen's
        // switches in one go; the second press turns them all off.
        press(R.id.lo_night_mode);
        assertTrue(AppSettings.isNightMode());
        assertTrue(Device.overlayShown());
        assertTrue(main.mSwithOnOff.isChecked());
        assertEquals(View.VISIBLE, Device.notificationView().findViewById(R.id.im_night_mode_on).getVisibility());
        press(R.id.lo_night_mode);
        assertFalse(AppSettings.isNightMode());
        assertFalse(Device.overlayShown());
        assertFalse(main.mSwOnOffToolbar.isChecked());
    }

    @Test
    public void settingOpensMainOnlyWhenItIsNotActive() throws Exception {
        // While main is in front, the setting button starts nothing.
        assertNull(press(R.id.lo_setting));
        // Pausing and stopping main through its controller makes it inactive, so the next press
        // must open it.
        Device.controller.pause().stop();
        Intent intent = press(R.id.lo_setting);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void soundCyclesTheRingerOrAsksForPolicyAccess() throws Exception {
        // Without notification-policy access, the press asks for it in system settings and leaves
        // the ringer at normal.
        Intent ask = press(R.id.lo_sound);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, ask.getAction());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        shadowOf((NotificationManager) Device.app().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationPolicyAccessGranted(true);
        // With access, each press moves the ringer from normal to vibrate to silent and back to
        // normal.
        press(R.id.lo_sound);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        press(R.id.lo_sound);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        press(R.id.lo_sound);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void flashlightOpensItsScreenOrSignalsIt() throws Exception {
        // By default the flashlight button opens FlashlightActivity.
        Intent intent = press(R.id.lo_plashlight);
        assertEquals(FlashlightActivity.class.getName(), intent.getComponent().getClassName());

        List<Object> events = new ArrayList<>();
        // Added straight to the bus's listener list. Only events posted after this point are
        // caught, so the first one must be the signal.
        EventBus.getInstance().listeners.add(new EventListener<Object>() {
            @Override
            public void onEvent(Object event) {
                events.add(event);
            }
        });
        // With "open flash activity" true, the button starts nothing and posts a SignalPayload
        // instead.
        AppSettings.preferences.edit().putBoolean("open flash activity", true).apply();
        assertNull(press(R.id.lo_plashlight));
        assertTrue(events.get(0) instanceof SignalPayload);
    }

    @Test
    public void closeExitsAndOnlyThisServicesButtonsCount() throws Exception {
        // This broadcast has the notification's action and the close extra and is sent to this
        // package, but not through the service's PendingIntent. It must leave the service running.
        Intent forged = new Intent("acction click notification").setPackage(Device.app().getPackageName());
        forged.putExtra("extra click button", R.id.lo_close);
        Device.app().sendBroadcast(forged);
        Device.idle();
        assertTrue(ServiceManager.instance == service);

        // The real close clears the static instance, opens ExitActivity and stops the service
        // itself. It also unregisters the receiver, so nothing is left listening for the action.
        Intent exit = press(R.id.lo_close);
        assertNull(ServiceManager.instance);
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(Device.app()).getReceiversForIntent(new Intent("acction click notification")).isEmpty());
    }
}
