/*
 * Handles taps on the auto-time switch. It shows or hides the dependent views, saves the switch
 * state under "auto time" and sets ServiceManager's monitoring flag. Turning the switch on also
 * replaces the manager's MonitorTask with a new one that runs on the thread-pool executor.
 */
package app.ui.listeners;

import android.os.AsyncTask;
import android.view.View;

import app.settings.AppSettings;

import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

public final class AutoTimeSwitchListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // isChecked already holds the new state when the click arrives, so the visibility and the
        // saved value follow the switch.
        activity.updateAutoTimeVisibility(activity.mSwAutoTime.isChecked());
        boolean autoTime = activity.mSwAutoTime.isChecked();
        AppSettings.preferences.edit().putBoolean("auto time", autoTime).apply();
        ServiceManager manager = ServiceManager.instance;
        if (activity.mSwAutoTime.isChecked()) {
            manager.monitoring = true;
            // restart the background task
            if (manager.monitorTask != null) {
                // Cancelling first leaves only the new task in monitorTask; cancel(true) lets the
                // old task be interrupted if it is running.
                manager.monitorTask.cancel(true);
            }
            manager.monitorTask = manager.new MonitorTask();
            // Running on THREAD_POOL_EXECUTOR keeps this task from queueing behind other
            // AsyncTasks on the serial default executor.
            manager.monitorTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            manager.monitoring = false;
        }
    }

    public AutoTimeSwitchListener(MainActivity activity) {
        this.activity = activity;
    }
}
