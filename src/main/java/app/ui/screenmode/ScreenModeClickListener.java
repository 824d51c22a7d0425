/*
 * Selection only counts as changed when the clicked mode was not already selected. Only then does
 * the click refresh the list, save the mode, turn the filter on with setOn(true, true) and show
 * the mode's color temperature, reaching the activity through the adapter's callback.
 */
package app.ui.screenmode;

import android.view.View;

import app.settings.AppSettings;
import app.ui.listeners.ScreenModeAdapterCallback;

import com.talrovan.brightnessmanager.bluelightfilter.adapter.ScreenModeAdapter;
import com.talrovan.brightnessmanager.bluelightfilter.model.ScreenMode;
import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;

// Selects the clicked screen mode, deselects the others and applies it
public final class ScreenModeClickListener implements View.OnClickListener {
    public final ScreenModeAdapter.ViewHolder viewHolder;
    public final ScreenMode mode;

    @Override
    public final void onClick(View view) {
        boolean changed = false;
        for (ScreenMode m : viewHolder.adapter.screenModes) {
            // Modes are matched by id, so every entry that shares the clicked id is selected.
            if (m.getId() == mode.getId()) {
                // Clicking the mode that is already selected leaves changed false, so nothing is
                // refreshed or reapplied, though other modes are still cleared.
                if (m.isSelect()) continue;
                m.setSelect(true);
                changed = true;
                continue;
            }
            m.setSelect(false);
        }
        // notifyDataSetChanged redraws every row so the cleared selections show as well.
        if (changed) {
            viewHolder.adapter.notifyDataSetChanged();
            ScreenModeAdapter.OnScreenModeClickListener listener = viewHolder.adapter.listener;
            if (listener != null) {
                // The cast assumes the adapter's listener is a ScreenModeAdapterCallback; any
                // other implementation would throw ClassCastException.
                ScreenModeAdapterCallback cb = (ScreenModeAdapterCallback) listener;
                MainActivity activity = cb.activity;
                // The mode is saved before setOn runs.
                AppSettings.saveScreenMode(mode);
                activity.setOn(true, true);
                activity.tvColorTemperature.setText(mode.getColorTemperature());
            }
        }
    }

    public ScreenModeClickListener(ScreenModeAdapter.ViewHolder viewHolder, ScreenMode mode) {
        this.viewHolder = viewHolder;
        this.mode = mode;
    }
}
