/*
 * Drives the three ad paths through a launched app. The app-open test completes loads itself
 * through the callback the manager registers and moves the manager's timestamps by hand, then
 * checks which returns to the foreground show the ad. The shimmer test calls the native-ad
 * callback directly on the main screen's box. The interstitial test places an ad in AdManager
 * before the splash's turn-on button is pressed.
 */
package com.talrovan.brightnessmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.ads.AdManager;
import app.ads.ShimmerAdLoadCallback;

import com.ads.control.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrovan.brightnessmanager.bluelightfilter.MyAppication;
import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.SplashActivity;

import e.g.b.a.a.NativeAd;
import e.g.b.a.a.v.a;
import e.g.b.a.a.x.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The app-open ad, the native ad and the interstitial, through the ads stand-in. */
public class AdsTest extends AppTest {

    /**
     * The looper runs for a second between stop and restart because the process-level lifecycle
     * reports going to the background only after a delay; without that wait the return would not
     * count as coming back to the foreground.
     */
    private void toBackgroundAndBack() {
        Device.controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Device.controller.restart().resume();
        Device.idle();
    }

    @Test
    public void appOpenAdShowsOnForegroundOnlyWhileFreshAndSpacedAndTheNextLoadsAfterDismissal() throws Exception {
        // Android creates lifecycle-process's provider at start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        AppOpenManager manager = ((MyAppication) Device.app()).appOpenManager;
        assertNotNull(manager);
        // No load starts before an activity exists; launching registers the first load callback.
        assertNull(manager.loadCallback);
        Activity splash = Device.launch();
        a.a_2 firstLoad = manager.loadCallback;
        assertNotNull(firstLoad);
        assertNull(manager.appOpenAd);

        // The test completes the first load itself by handing a new ad to the registered callback.
        a ad = new a();
        firstLoad.b(ad);
        toBackgroundAndBack();
        // The ad shows over the splash, which is the activity in front on return, and the shared
        // flag is up.
        assertSame(splash, ad.shownIn);
        assertTrue(AppOpenManager.isShowingAd);

        // Dismissal clears the flag and the ad and starts a new load with a new callback.
        ad.callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        assertNotSame(firstLoad, manager.loadCallback);

        a second = new a();
        manager.loadCallback.b(second);
        // Right after the previous show, the second ad stays hidden because too little time has
        // passed since lastShowTime.
        toBackgroundAndBack();
        assertNull(second.shownIn);
        // Over 30 s since the last show, and the ad loaded 4 h ago: expired.
        manager.lastShowTime -= 30001;
        manager.loadTime = System.currentTimeMillis() - 4 * 60 * 60 * 1000;
        toBackgroundAndBack();
        assertNull(second.shownIn);
        // The ad is now 5 s short of 4 h old, so it counts as fresh, and lastShowTime is still
        // more than 30 s back, so it shows.
        manager.loadTime = System.currentTimeMillis() - 4 * 60 * 60 * 1000 + 5000;
        toBackgroundAndBack();
        assertSame(splash, second.shownIn);
    }

    @Test
    public void withNoAdTheShimmerStopsAndHidesAndAnAdShowsInIt() throws Exception {
        MainActivity main = Device.openMain();
        ShimmerFrameLayout shimmer = main.findViewById(R.id.shimmer_container);
        // With no native ad delivered, the box is hidden and not animating.
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());

        // Started by hand so the test can see the callback stop it.
        shimmer.startShimmer();
        new ShimmerAdLoadCallback(AdManager.getInstance(), shimmer, main).onNativeAdLoaded(new NativeAd("Night owl"));
        assertFalse(shimmer.isShimmerStarted());
        assertEquals("Night owl", ((TextView) shimmer.getChildAt(0)).getText().toString());
    }

    @Test
    public void splashReachesMainAfterTheInterstitialCloses() throws Exception {
        SplashActivity splash = Device.laterOpen();
        InterstitialAd interstitial = new InterstitialAd();
        // Placed directly, as a preload would leave it, before the button is pressed.
        AdManager.getInstance().interstitialAd = interstitial;
        Device.turnOn(splash);
        assertSame(splash, interstitial.shownIn);
        // Nothing is started while the interstitial is up; the main screen waits.
        assertNull(shadowOf(Device.app()).getNextStartedActivity());

        // Only the dismissal lets the splash start MainActivity and finish itself.
        interstitial.callback.onAdDismissedFullScreenContent();
        assertTrue(Device.startNext() instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }
}
