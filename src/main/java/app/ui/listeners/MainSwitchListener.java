/*
 * Applies the main on/off switch state through activity.setOn and always passes false as the
 * second argument.
 */
package app.ui.listeners;

import android.view.View;

import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;

public final class MainSwitchListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.setOn(activity.mSwithOnOff.isChecked(), false);
    }

    public MainSwitchListener(MainActivity activity) {
        this.activity = activity;
    }
}
