/*
 * Fills PolicyActivity's three view fields from a root view by id, after the base binding has run.
 * Each lookup throws an exception that names the field if the id is absent or the view has the
 * wrong type, so layout ids and field types must stay in step.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PolicyActivity_ViewBinding extends BaseActivity_ViewBinding {

    public PolicyActivity_ViewBinding(PolicyActivity activity, View view) {
        super(activity, view);
        activity.mProgress = Utils.castView(Utils.findRequiredView(view, R.id.progress_loading, "field 'mProgress'"), R.id.progress_loading, "field 'mProgress'", ProgressBar.class);
        activity.mWebView = Utils.castView(Utils.findRequiredView(view, R.id.webview_policy, "field 'mWebView'"), R.id.webview_policy, "field 'mWebView'", WebView.class);
        activity.mToolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }
}
