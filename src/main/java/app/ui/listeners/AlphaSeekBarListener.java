/*
 * Drives the alpha seek bar. Touching it turns the filter on, each progress change updates the
 * alpha live, and letting go saves the final value under "alpha view".
 */
package app.ui.listeners;

import android.widget.SeekBar;

import app.settings.AppSettings;

import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Clears the shared countingDown flag on every progress change, including changes made in
        // code, because the fromUser argument b is not checked.
        ServiceManager.instance.countingDown = false;
        activity.updateAlpha(false, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.setOn(true, false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int alphaValue = seekBar.getProgress();
        // The value is saved only on release, not on each step.
        AppSettings.preferences.edit().putInt("alpha view", alphaValue).apply();
    }

    public AlphaSeekBarListener(MainActivity activity) {
        this.activity = activity;
    }
}
