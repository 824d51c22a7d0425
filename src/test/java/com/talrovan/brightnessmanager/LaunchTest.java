/*
 * Drives the splash, guide and turn-on flow under Robolectric, using Device helpers to launch,
 * click and idle. A first open of the splash counts in the "open app" preference and starts the
 * guide for result. Later opens either fade the turn-on button in, or go straight to MainActivity
 * when ServiceManager is reported as running. Turning on needs the overlay permission before the
 * service starts. The guide tests build GuideActivity directly with a "screen guild" type, which
 * decides its page count and whether it closes itself.
 */
package com.talrovan.brightnessmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.settings.AppSettings;

import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.SplashActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen.GuideActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Collections;

/** Launch, turn-on, back from the guide, and the guide. */
public class LaunchTest extends AppTest {

    @Test
    public void firstOpenStartsTheGuideForResult() throws Exception {
        // A first launch counts one open and, without waiting for a tap, starts the guide.
        SplashActivity splash = (SplashActivity) Device.launch();
        assertEquals(1, AppSettings.preferences.getInt("open app", 0));
        ShadowActivity.IntentForResult guide = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(GuideActivity.class.getName(), guide.intent.getComponent().getClassName());
        // Type 3 is the guide variant started on first open;
        // firstOpenGuideClosesItselfThreeSecondsAfterPageTwo shows it is the one that closes
        // itself.
        assertEquals(3, guide.intent.getIntExtra("screen guild", -1));
        // Request code 2000. The guide also finishes with result code 2000, which
        // backFromTheGuideShowsTheTipUntilGotIt feeds back to the splash.
        assertEquals(2000, guide.requestCode);
    }

    @Test
    public void laterOpenFadesTheTurnOnButtonIn() throws Exception {
        // A second launch counts 2 and, with no guide to show, leaves the button to fade in.
        SplashActivity splash = Device.laterOpen();
        assertEquals(2, AppSettings.preferences.getInt("open app", 0));
        // Advances the main looper's clock by 600 ms so the fade can finish. Alpha 1 within 0.01
        // proves it ran to its end, not just started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1f, splash.imTurnOn.getAlpha(), 0.01f);
        // A later open starts no activity at all.
        assertNull(shadowOf(Device.app()).getNextStartedActivity());
    }

    @Test
    public void laterOpenWithTheServiceRunningGoesToMain() throws Exception {
        Device.launch();
        Device.serviceReady();
        Device.service.startCommand(0, 1);
        // Makes the ActivityManager shadow list ServiceManager among the running services; the
        // second launch goes to main only when it sees this.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(Device.app(), ServiceManager.class);
        shadowOf((ActivityManager) Device.app().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        // Drops the guide start queued by the first launch, so startNext sees only what the second
        // launch asks for.
        shadowOf(Device.app()).clearNextStartedActivities();
        SplashActivity splash = (SplashActivity) Device.launch();
        assertTrue(Device.startNext() instanceof MainActivity);
        // The splash finishes itself, so it is not left in the back stack behind main.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void turnOnAsksForOverlayPermissionThenStartsTheService() throws Exception {
        SplashActivity splash = Device.laterOpen();
        // With no overlay permission granted, the tap asks for it and must not start the service
        // yet.
        Device.click(splash.imTurnOn);
        ShadowActivity.IntentForResult ask = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", ask.intent.getAction());
        assertEquals(1000, ask.requestCode);
        assertNull(shadowOf(Device.app()).getNextStartedService());

        // The permission is granted before the result arrives, and the result itself is
        // RESULT_CANCELED. So the service start shows that the splash checks the permission itself
        // rather than the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(splash).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        Intent started = shadowOf(Device.app()).getNextStartedService();
        assertEquals(ServiceManager.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void turnOnWithPermissionStartsAndBindsTheServiceAndReachesMain() throws Exception {
        // openMain runs the whole turn-on path. The static instance shows the service was created,
        // and "splash shown" is saved along the way.
        MainActivity main = Device.openMain();
        assertTrue(ServiceManager.instance != null);
        assertTrue(main != null && !main.isFinishing());
        assertTrue(AppSettings.preferences.getBoolean("splash shown", false));
    }

    @Test
    public void backFromTheGuideShowsTheTipUntilGotIt() throws Exception {
        SplashActivity splash = (SplashActivity) Device.launch();
        ShadowActivity.IntentForResult guide = shadowOf(splash).getNextStartedActivityForResult();
        // Feeds back result code 2000, as the guide's close would. The splash answers with the tip
        // dialog instead of showing the turn-on button.
        shadowOf(splash).receiveResult(guide.intent, 2000, null);
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // android.R.id.message is the TextView in which AlertDialog shows its message.
        TextView message = tip.findViewById(android.R.id.message);
        assertEquals(splash.getString(R.string.tip_issue_on_o), message.getText().toString());
        assertEquals("Got it", tip.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Device.click(tip.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(tip.isShowing());
        // Only after Got it dismisses the tip does the turn-on button fade in over the next 600
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1f, splash.imTurnOn.getAlpha(), 0.01f);
    }

    /**
     * Runs GuideActivity through create, start and resume with the given "screen guild" type, as
     * the splash would send it.
     */
    private GuideActivity guide(int type) {
        Intent intent = new Intent(Device.app(), GuideActivity.class).putExtra("screen guild", type);
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    @Test
    public void guideShowsFourPagesForTypeOneAndThreeOtherwiseWithDots() {
        GuideActivity howItWorks = guide(1);
        // Type 1 gets four pages. The indicator has one child per page, so its count follows the
        // adapter's.
        assertEquals(4, howItWorks.mViewPager.getAdapter().getCount());
        assertEquals(4, howItWorks.mCircleIndicator.getChildCount());
        // Type 0 stands for any other type: three pages.
        GuideActivity question = guide(0);
        assertEquals(3, question.mViewPager.getAdapter().getCount());
        assertEquals(3, question.mCircleIndicator.getChildCount());
    }

    @Test
    public void guideCloseReturns2000() {
        GuideActivity guide = guide(0);
        // Closing from the first page finishes with result 2000.
        Device.click(guide.findViewById(R.id.im_close));
        assertTrue(guide.isFinishing());
        assertEquals(2000, shadowOf(guide).getResultCode());
    }

    @Test
    public void firstOpenGuideClosesItselfThreeSecondsAfterPageTwo() {
        GuideActivity guide = guide(3);
        // false skips the smooth scroll, so page 2 is current at once.
        guide.mViewPager.setCurrentItem(2, false);
        // Running only the tasks already due shows that the close is delayed, not immediate.
        Device.idle();
        assertFalse(guide.isFinishing());
        // By the time three seconds of looper time have passed, the guide has finished with result
        // 2000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(guide.isFinishing());
        assertEquals(2000, shadowOf(guide).getResultCode());

        // The same page on a type 0 guide arms no timer: after the same 3000 ms it is still open.
        GuideActivity other = guide(0);
        other.mViewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(other.isFinishing());
    }
}
