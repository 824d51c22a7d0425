/*
 * Each test opens the main screen the way a person would, then drives the drawer's items, the back
 * key and the rate dialog that back may show. tap clicks a view and returns the activity that
 * click started, or null when it started none.
 */
package com.talrovan.brightnessmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;

import app.ads.RateAppDialog;

import com.talrovan.brightnessmanager.bluelightfilter.screen.ExitActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen.GuideActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The drawer, back and the rate dialog. */
public class DrawerTest extends AppTest {
    MainActivity main;

    @Before
    public void openMain() throws Exception {
        main = Device.openMain();
    }

    private Intent tap(int id) {
        Device.click(main.findViewById(id));
        return shadowOf(Device.app()).getNextStartedActivity();
    }

    @Test
    public void menuOpensTheDrawerAndTheContentFadesAsItSlides() {
        Device.click(main.findViewById(R.id.im_drawerlayout));
        // Three frames in, the drawer is partway out, so the content's alpha lies strictly between
        // 0 and 1.
        Device.frames(main, 3);
        float sliding = main.llScrollView.getAlpha();
        assertTrue(sliding > 0f && sliding < 1f);
        // After 60 more frames the slide has ended: the drawer is open and the content and toolbar
        // are fully faded.
        Device.frames(main, 60);
        assertTrue(main.mDrawerLayout.isDrawerOpen(Gravity.LEFT));
        assertEquals(0f, main.llScrollView.getAlpha(), 0.01f);
        assertEquals(0f, main.llToolbar.getAlpha(), 0.01f);
    }

    @Test
    public void feedbackAndShareStartTheirIntents() {
        Intent mail = tap(R.id.lo_feedback);
        assertEquals("mailto:dienMailVaoDay@gmail.com", mail.getDataString());
        assertEquals(main.getString(R.string.feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body carries an OS line with the SDK level.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("\nOS: " + android.os.Build.VERSION.SDK_INT));

        Intent share = tap(R.id.lo_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.talrovan.brightnessmanager"));
    }

    @Test
    public void howItWorksAndTheQuestionOpenTheGuideAndMoveAdsDoesNothing() {
        Intent howItWorks = tap(R.id.lo_how_it_work);
        assertEquals(GuideActivity.class.getName(), howItWorks.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from guide screen 0.
        assertEquals(1, howItWorks.getIntExtra("screen guild", -1));
        Intent question = tap(R.id.im_question);
        assertEquals(0, question.getIntExtra("screen guild", -1));
        // The move-ads item starts nothing and leaves the screen open.
        assertNull(tap(R.id.lo_move_ads));
        assertFalse(main.isFinishing());
    }

    @Test
    public void stopExitsTheServiceRemovesTheOverlayAndClosesTheTask() throws Exception {
        // Turning the filter and auto time on first gives stop a live overlay and a monitor task
        // to end.
        Device.click(main.mSwithOnOff);
        Device.click(main.mSwAutoTime);
        // Kept before the tap, because stop sets the static instance to null.
        ServiceManager service = ServiceManager.instance;
        Intent exit = tap(R.id.lo_stop);
        assertNull(ServiceManager.instance);
        // Auto time ends with the service, so its times can no longer reach a stopped service.
        assertTrue(Device.waitFor(() -> service.monitorTask.getStatus() == android.os.AsyncTask.Status.FINISHED));
        assertFalse(service.screenManager.rootView.isAttachedToWindow());
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // The exit intent clears the task, and ExitActivity finishes as soon as it is created.
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(org.robolectric.Robolectric.buildActivity(ExitActivity.class, exit).setup().get().isFinishing());
    }

    private RateAppDialog backToRate() {
        // With a network and no earlier rating, back shows the rate dialog and the screen stays
        // open.
        main.onBackPressed();
        return (RateAppDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backWhileOnlineShowsTheRateDialogOnceRatedItCloses() {
        RateAppDialog rate = backToRate();
        assertTrue(rate.isShowing());
        assertFalse(main.isFinishing());
        // A rating of 5 is above the threshold, so the store page opens and the dialog closes.
        rate.ratingBar.setRating(5);
        assertFalse(rate.isShowing());
        Intent store = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.talrovan.brightnessmanager", store.getDataString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("Show_rate", false));
        // Now that Show_rate is set, back closes the screen at once.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLowRatingSendsFeedbackMail() {
        RateAppDialog rate = backToRate();
        // A rating of 1 is not above the threshold, so a feedback mail to the resource address
        // starts.
        rate.ratingBar.setRating(1);
        Intent mail = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.getString(R.string.email_feedback), mail.getDataString());
        assertEquals(main.getString(R.string.Title_email), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("Show_rate", false));
    }

    @Test
    public void closingTheRateDialogUnratedClosesTheScreen() {
        RateAppDialog rate = backToRate();
        // Later dismisses the dialog and closes the main screen without setting Show_rate.
        Device.click(rate.findViewById(R.id.tv_later));
        assertFalse(rate.isShowing());
        assertTrue(main.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("Show_rate", false));
    }

    @Test
    public void backOfflineClosesTheScreen() {
        // With no active network, back skips the dialog and closes the screen.
        shadowOf(((android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)))
                .setActiveNetworkInfo(null);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
