/*
 * Checks the main screen's controls against the running service's overlay, the saved settings and
 * the notification, all reached through the ServiceManager.instance that openMain leaves running.
 * Main is opened fresh before each test. The helpers read the overlay's two layers, loMain for
 * colour and intensity and loBright for brightness, and check that the on state agrees everywhere.
 * Sliders are moved with setProgress and saved by calling the listener's onStopTrackingTouch by
 * hand, because the value is only saved on release. The pause test moves the counters of a
 * ServiceManager.CountdownTask forward, and the auto-time test waits on the machine's real clock.
 */
package com.talrovan.brightnessmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.screen.modes.ScreenModes;
import app.screen.modes.ScreenUtils;
import app.settings.AppSettings;

import com.talrovan.brightnessmanager.bluelightfilter.adapter.ScreenModeAdapter;
import com.talrovan.brightnessmanager.bluelightfilter.model.ScreenMode;
import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, reached from the launcher, and its controls. */
public class MainScreenTest extends AppTest {
    /**
     * Replaced in the first test after the service is stopped and main is opened again; all
     * helpers read this field.
     */
    MainActivity main;

    @Before
    public void openMain() throws Exception {
        main = Device.openMain();
    }

    /**
     * The cast assumes the overlay's background was set as a plain colour; any other drawable
     * throws ClassCastException.
     */
    private int overlayColour() {
        return ((ColorDrawable) ServiceManager.instance.screenManager.loMain.getBackground()).getColor();
    }

    /**
     * The screen's label names the action on offer, turn_off while on, while the notification's
     * tv_night_mode text reads turn_on while on. Both are checked, so a mix-up in either one
     * shows.
     */
    private void assertFilter(boolean on) {
        assertEquals(on, AppSettings.isNightMode());
        assertEquals(on, Device.overlayShown());
        assertEquals(on, main.mSwithOnOff.isChecked());
        assertEquals(on, main.mSwOnOffToolbar.isChecked());
        assertEquals(main.getString(on ? R.string.turn_off : R.string.turn_on), main.tvOnOff.getText().toString());
        assertEquals(main.getString(on ? R.string.turn_on : R.string.turn_off), Device.notificationText(R.id.tv_night_mode));
    }

    /** The overlay's layers at the levels the sliders show. */
    private void assertLevels(float alpha, float brightness) {
        // 0.001 leaves room for float rounding of percent values, such as 63 / 100.
        assertEquals(alpha, ServiceManager.instance.screenManager.loMain.getAlpha(), 0.001f);
        assertEquals(brightness, ServiceManager.instance.screenManager.loBright.getAlpha(), 0.001f);
    }

    /**
     * Robolectric moves no finger, so the release that triggers the save is fired by hand after
     * setting the progress.
     */
    private void save(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void bothSwitchesAndTheDrawerItemTurnTheFilterOnAndOff() throws Exception {
        assertFilter(false);
        Device.click(main.mSwithOnOff);
        assertFilter(true);
        // With nothing saved, the first turn-on uses intensity 0.2 and brightness 0.3 in the first
        // mode's colour.
        assertLevels(0.2f, 0.3f);
        assertEquals(Color.parseColor(ScreenModes.screenModes[0].getColor()), overlayColour());
        Device.click(main.mSwOnOffToolbar);
        assertFilter(false);
        Device.click(main.mSwOnOffToolbar);
        assertFilter(true);
        // The drawer's lo_turn_off item toggles both ways, not only off.
        Device.click(main.findViewById(R.id.lo_turn_off));
        assertFilter(false);
        Device.click(main.findViewById(R.id.lo_turn_off));
        assertFilter(true);

        // Saved levels reach the overlay of the next run too.
        save(main.mSbAlpha, 63);
        // 63 and 72 must come back as 0.63 and 0.72, the saved progress divided by 100.
        save(main.mSbBrightnees, 72);
        // Turned off first, so that after lo_stop and a fresh openMain one click turns it back on.
        Device.click(main.mSwithOnOff);
        Device.click(main.findViewById(R.id.lo_stop));
        main = Device.openMain();
        Device.click(main.mSwithOnOff);
        assertFilter(true);
        assertLevels(0.63f, 0.72f);
    }

    private View modeAt(int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so this
        // relies on the list being laid out with the item in view.
        return main.rcvScreenMode.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tappingAModeSelectsItAloneSavesItAndTurnsTheFilterOnInItsColour() {
        // The filter is off before this tap, so the tap alone must turn it on.
        Device.click(modeAt(3));
        ScreenMode red = ScreenModes.screenModes[3];
        // Selection is exclusive: every other mode's isSelect is false.
        for (ScreenMode mode : ScreenModes.screenModes) {
            assertEquals(mode == red, mode.isSelect());
        }
        assertEquals(red.getId(), AppSettings.getScreenMode().getId());
        assertFilter(true);
        assertEquals(Color.parseColor(red.getColor()), overlayColour());
        // This mode shows "--- ", trailing space included, instead of a Kelvin value; index 2
        // shows "2000K" below.
        assertEquals("--- ", main.tvColorTemperature.getText().toString());
        ScreenModeAdapter.ViewHolder holder = (ScreenModeAdapter.ViewHolder) main.rcvScreenMode.findViewHolderForAdapterPosition(3);
        // The icon must come from the mode's iconSelect name, resolved as a drawable in the app's
        // package.
        assertEquals(main.getResources().getIdentifier(red.getIconSelect(), "drawable", main.getPackageName()),
                shadowOf(holder.imScreenMode.getDrawable()).getCreatedFromResId());

        Device.click(modeAt(2));
        assertEquals("2000K", main.tvColorTemperature.getText().toString());
        assertEquals(2, AppSettings.getScreenMode().getId());
        // Choosing another mode clears the first one's flag.
        assertFalse(red.isSelect());
    }

    @Test
    public void tappingTheSelectedModeChangesNothing() {
        Device.click(modeAt(2));
        // The saved key is removed between the two taps, so its absence afterwards proves the
        // second tap on the same mode saved nothing.
        AppSettings.preferences.edit().remove("screen mode").apply();
        Device.click(modeAt(2));
        assertFalse(AppSettings.preferences.contains("screen mode"));
    }

    /** A slider: applied to its layer while the filter is on, shown as "%", saved on release. */
    private void assertSlider(SeekBar bar, View layer, TextView label, String key) {
        // Turned on first, because the layer follows the bar only while the filter is on.
        Device.click(main.mSwithOnOff);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Progress 55 maps at once to alpha 0.55 and the label "55%", before any release.
        bar.setProgress(55);
        assertEquals(0.55f, layer.getAlpha(), 0.001f);
        assertEquals("55%", label.getText().toString());
        // Only the release writes the value, here 55 under key.
        listener.onStopTrackingTouch(bar);
        assertEquals(55, AppSettings.preferences.getInt(key, 0));

        // With the filter off, progress 10 still updates the label to "10%", but the layer keeps
        // 0.55.
        Device.click(main.mSwithOnOff);
        bar.setProgress(10);
        assertEquals(0.55f, layer.getAlpha(), 0.001f);
        assertEquals("10%", label.getText().toString());
    }

    @Test
    public void intensityIsAppliedWhileOnAndSavedOnRelease() {
        assertSlider(main.mSbAlpha, ServiceManager.instance.screenManager.loMain, main.tvAlpha, "alpha view");
    }

    @Test
    public void brightnessIsAppliedWhileOnAndSavedOnRelease() {
        assertSlider(main.mSbBrightnees, ServiceManager.instance.screenManager.loBright, main.tvBrightness, "brightness");
    }

    @Test
    public void pauseCountsDownThroughTheBusAndReappliesTheMode() throws Exception {
        View pause = main.findViewById(R.id.lo_pause_for_60s);
        // With the filter off, pause does nothing and no countdown starts.
        Device.click(pause);
        assertFalse(ServiceManager.instance.countingDown);

        Device.click(main.mSwithOnOff);
        Device.click(pause);
        // Captured before the test moves its counters; it must also be effectively final for the
        // lambda below.
        ServiceManager.CountdownTask task = ServiceManager.instance.countdownTask;
        assertFalse(Device.overlayShown());
        // The countdown shows at once, starting from 60 seconds.
        assertEquals("00:60", main.tvTimerDown.getText().toString());
        // The task ticks in real time off the main thread; reaching 00:59 or 00:58 proves it is
        // counting down.
        assertTrue(Device.waitFor(() -> main.tvTimerDown.getText().toString().matches("00:5[89]")));
        // Move the countdown on to its last second, as a minute passing would.
        task.elapsedSeconds = 59;
        // 59 elapsed and 1 left still add up to the 60 seconds, so the task's next tick ends it.
        task.secondsLeft = 1;
        assertTrue(Device.waitFor(() -> task.getStatus() == android.os.AsyncTask.Status.FINISHED));
        // Once the task has finished, the overlay comes back in the chosen mode and the label
        // returns to the tip_pause text.
        assertTrue(Device.overlayShown());
        assertEquals(main.getString(R.string.tip_pause), main.tvTimerDown.getText().toString());
    }

    @Test
    public void pausePressedAgainDuringTheCountdownReappliesTheModeAtOnce() {
        Device.click(main.mSwithOnOff);
        View pause = main.findViewById(R.id.lo_pause_for_60s);
        Device.click(pause);
        assertFalse(Device.overlayShown());
        // A second press while counting brings the overlay back at once and clears countingDown.
        Device.click(pause);
        assertTrue(Device.overlayShown());
        assertFalse(ServiceManager.instance.countingDown);
    }

    private void pick(int labelId, String time) {
        Device.click(main.findViewById(labelId));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Splits the time on its colon, e.g. "21:05" into hour 21 and minute 5. If the latest
        // dialog is not a TimePickerDialog, the cast above throws.
        picker.updateTime(Integer.parseInt(time.split(":")[0]), Integer.parseInt(time.split(":")[1]));
        Device.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void autoTimeShowsTheRowSavesTheTimesAndTurnsTheFilterOnAndOffAtThem() throws Exception {
        // Switching auto time on reveals the row of on and off times, hides tvAutoTime, saves
        // "auto time" and starts the service's monitoring.
        assertEquals(View.GONE, main.loAutoTime.getVisibility());
        Device.click(main.mSwAutoTime);
        assertEquals(View.VISIBLE, main.loAutoTime.getVisibility());
        assertEquals(View.GONE, main.tvAutoTime.getVisibility());
        assertTrue(AppSettings.preferences.getBoolean("auto time", false));
        assertTrue(ServiceManager.instance.monitoring);

        // The clock is the machine's: keep clear of a minute's end, so that "now" stays now.
        while (java.util.Calendar.getInstance().get(java.util.Calendar.SECOND) > 54) {
            // Polled every half second, so starting at second 55 to 59 costs at most about five
            // seconds.
            Thread.sleep(500);
        }
        String now = ScreenUtils.currentTime();
        // Setting the on time to the current minute makes the monitoring turn the filter on
        // without a click, which waitFor polls for.
        pick(R.id.tv_auto_time_on, now);
        assertEquals(now, AppSettings.getAutoOnTime());
        assertEquals(now, ServiceManager.instance.timeOn);
        // The label joins turn_on, a space and the time.
        assertEquals(main.getString(R.string.turn_on) + " " + now, main.tvAutotimeOn.getText().toString());
        assertTrue(Device.waitFor(() -> AppSettings.isNightMode()));
        assertFilter(true);

        // Picking the same minute as the off time then turns the filter off again.
        pick(R.id.tv_auto_time_off, now);
        assertEquals(now, AppSettings.getAutoOffTime());
        assertEquals(now, ServiceManager.instance.timeOff);
        assertTrue(Device.waitFor(() -> !AppSettings.isNightMode()));
        assertFilter(false);

        Device.click(main.mSwAutoTime);
        assertEquals(View.GONE, main.loAutoTime.getVisibility());
        // The default here is true, so only a saved false passes; the key must be written, not
        // removed.
        assertFalse(AppSettings.preferences.getBoolean("auto time", true));
        assertFalse(ServiceManager.instance.monitoring);
    }
}
