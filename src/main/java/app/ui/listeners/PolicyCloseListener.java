/*
 * Click handler that closes the policy screen by finishing the PolicyActivity it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.talrovan.brightnessmanager.bluelightfilter.screen.PolicyActivity;

public final class PolicyCloseListener implements View.OnClickListener {
    public final PolicyActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public PolicyCloseListener(PolicyActivity activity) {
        this.activity = activity;
    }
}
