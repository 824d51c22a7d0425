/*
 * Receives the time picked for turning the filter off. It shows the time in the activity's label,
 * saves it under "time off" and copies it into ServiceManager.timeOff.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.settings.AppSettings;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

public class TimeOffListener implements TimePickerDialog.OnTimeSetListener {
    public final MainActivity activity;

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Pads both parts to two digits in HH:mm form; hour 7 and minute 5 become "07:05".
        String selectTime = String.format("%02d", hour) + ":" + String.format("%02d", minute);
        activity.tvAutotimeOff.setText(activity.getString(R.string.turn_off) + " " + selectTime);
        AppSettings.preferences.edit().putString("time off", selectTime).apply();
        // The running manager gets the new time at once, as well as the preferences.
        ServiceManager.instance.timeOff = selectTime;
    }

    public TimeOffListener(MainActivity activity) {
        this.activity = activity;
    }
}
