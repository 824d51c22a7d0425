/*
 * Checks the privacy policy screen, whose WebView stays hidden behind a progress bar until loading
 * reaches 100. Also checks the defaults PageIndicator takes when built with no attributes.
 */
package com.talrovan.brightnessmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.widget.indicator.PageIndicator;

import com.talrovan.brightnessmanager.bluelightfilter.screen.PolicyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The policy page and the page indicator. */
public class PolicyAndIndicatorTest extends AppTest {

    @Test
    public void policyShowsItsToolbarLoadsThePageAndClosesOnBack() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals(policy.getString(R.string.ad_privacy_policy), policy.mToolbar.getTitle().toString());
        // The page named by policyUrl is requested at once, but the WebView stays INVISIBLE until
        // loading completes.
        assertEquals(policy.policyUrl, shadowOf(policy.mWebView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, policy.mWebView.getVisibility());

        // Progress is fed by hand through the WebChromeClient the activity set; below 100, the bar
        // shows the value.
        shadowOf(policy.mWebView).getWebChromeClient().onProgressChanged(policy.mWebView, 40);
        assertEquals(40, policy.mProgress.getProgress());
        assertEquals(View.VISIBLE, policy.mProgress.getVisibility());
        shadowOf(policy.mWebView).getWebChromeClient().onProgressChanged(policy.mWebView, 100);
        assertEquals(View.GONE, policy.mProgress.getVisibility());
        assertEquals(View.VISIBLE, policy.mWebView.getVisibility());
        // A later progress below 100, as from a new load, shows the bar again.
        shadowOf(policy.mWebView).getWebChromeClient().onProgressChanged(policy.mWebView, 10);
        assertEquals(View.VISIBLE, policy.mProgress.getVisibility());

        // The toolbar's navigation button is an ImageButton child; clicking it acts as Back and
        // must finish the screen.
        for (int i = 0; i < policy.mToolbar.getChildCount(); i++) {
            if (policy.mToolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                Device.click(policy.mToolbar.getChildAt(i));
            }
        }
        assertTrue(policy.isFinishing());
    }

    @Test
    public void pageIndicatorFromXmlTakesTheDefaultsInItsCode() {
        // An empty attribute set leaves every value to the defaults in PageIndicator's code.
        PageIndicator indicator = new PageIndicator(Device.app(), Robolectric.buildAttributeSet().build());
        // Rounds 5 dp to pixels: at density 1, 5 + 0.5 truncates to 5; at density 2, 10.5
        // truncates to 10.
        int fiveDp = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                Device.app().getResources().getDisplayMetrics()) + 0.5f);
        assertEquals(fiveDp, indicator.indicatorWidth);
        assertEquals(fiveDp, indicator.indicatorHeight);
        assertEquals(fiveDp, indicator.indicatorMargin);
        assertEquals(LinearLayout.HORIZONTAL, indicator.getOrientation());
        assertEquals(Gravity.CENTER, indicator.getGravity());
        assertEquals(R.drawable.white_radius, indicator.unselectedDrawableRes);
        assertEquals(R.drawable.white_radius, indicator.selectedDrawableRes);
        assertEquals(0, indicator.animatorInInstant.getDuration());
        assertEquals(0, indicator.animatorOutInstant.getDuration());
        assertTrue(indicator.animatorOut.getInterpolator() instanceof PageIndicator.ReverseInterpolator);
        // 0.25 maps to 0.75, which fits a reversal computed as 1 − input.
        assertEquals(0.75f, indicator.new ReverseInterpolator().getInterpolation(0.25f), 0.0001f);
    }
}
