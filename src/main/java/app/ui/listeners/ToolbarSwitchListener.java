/*
 * Applies the toolbar on/off switch state through activity.setOn with false as the second
 * argument, the same call the main switch listener makes.
 */
package app.ui.listeners;

import android.view.View;

import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;

public final class ToolbarSwitchListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.setOn(activity.mSwOnOffToolbar.isChecked(), false);
    }

    public ToolbarSwitchListener(MainActivity activity) {
        this.activity = activity;
    }
}
