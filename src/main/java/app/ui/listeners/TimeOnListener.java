/*
 * Receives the time picked for turning the filter on. It shows the time in the activity's label,
 * saves it under "time on" and copies it into ServiceManager.timeOn.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.settings.AppSettings;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

public class TimeOnListener implements TimePickerDialog.OnTimeSetListener {
    public final MainActivity activity;

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Pads both parts to two digits in HH:mm form; hour 21 and minute 0 become "21:00".
        String selectTime = String.format("%02d", hour) + ":" + String.format("%02d", minute);
        activity.tvAutotimeOn.setText(activity.getString(R.string.turn_on) + " " + selectTime);
        AppSettings.preferences.edit().putString("time on", selectTime).apply();
        // The running manager gets the new time at once, as well as the preferences.
        ServiceManager.instance.timeOn = selectTime;
    }

    public TimeOnListener(MainActivity activity) {
        this.activity = activity;
    }
}
