/*
 * Shows a web page inside the app under a toolbar with a back arrow. onCreate inflates the layout,
 * lets ButterKnife fill the annotated view fields, sets up the toolbar as the action bar, then
 * gives the web view a chrome client built from this activity and starts loading policyUrl.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.base.BaseActivity;

import app.ui.listeners.PolicyCloseListener;
import app.ui.listeners.PolicyWebChromeClient;

public class PolicyActivity extends BaseActivity {

    @BindView(R.id.webview_policy)
    public WebView mWebView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.progress_loading)
    public ProgressBar mProgress;

    /**
     * Read only once, in onCreate; changing it after the screen is created does not reload the
     * page.
     */
    public String policyUrl = "https://www.google.com";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // hierarchy; every later line uses the bound fields.
        ButterKnife.bind(this, getWindow().getDecorView());
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the bound toolbar.
        getSupportActionBar().setTitle(getString(R.string.ad_privacy_policy));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mToolbar.setNavigationOnClickListener(new PolicyCloseListener(this));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));

        mWebView.setWebChromeClient(new PolicyWebChromeClient(this));
        mWebView.loadUrl(policyUrl);
    }
}
