/*
 * Mirrors the policy page's load progress in the activity's progress bar. When loading reaches 100
 * the bar is hidden and the web view is shown.
 */
package app.ui.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talrovan.brightnessmanager.bluelightfilter.screen.PolicyActivity;

public class PolicyWebChromeClient extends WebChromeClient {
    public final PolicyActivity activity;

    public PolicyWebChromeClient(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Shows the bar again if a new load starts after an earlier load has hidden it.
        if (newProgress < 100 && this.activity.mProgress.getVisibility() == View.GONE) {
            this.activity.mProgress.setVisibility(View.VISIBLE);
        }

        this.activity.mProgress.setProgress(newProgress);
        if (newProgress == 100) {
            this.activity.mProgress.setVisibility(View.GONE);
            this.activity.mWebView.setVisibility(View.VISIBLE);
        }
    }
}
