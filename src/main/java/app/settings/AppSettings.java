/*
 * All of this is static state, so init must run before anything else: every getter and setter
 * reads preferences, and isServiceRunning reads context, and both are null until init has run.
 * Writes use apply, so they update memory at once and reach disk later. Each default lives in its
 * getter and is never written back.
 */
package app.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.talrovan.brightnessmanager.bluelightfilter.model.ScreenMode;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

import app.screen.modes.ScreenModes;

/**
 * The app's settings, kept in one SharedPreferences file that init opens at application start.
 */
public class AppSettings {
    public static SharedPreferences preferences;
    public static Context context;

    public static void init(Context context) {
        // The application context is kept, so the static field never holds on to an Activity.
        AppSettings.context = context.getApplicationContext();
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean isNightMode() {
        return preferences.getBoolean("night mode", false);
    }

    public static void setNightMode(boolean nightMode) {
        preferences.edit().putBoolean("night mode", nightMode).apply();
    }

    /**
     * Modes are stored by id, since ids are not indexes into ScreenModes.screenModes.
     */
    public static void saveScreenMode(ScreenMode mode) {
        preferences.edit().putInt("screen mode", mode.getId()).apply();
    }

    /**
     * The saved mode, or the first one when none is saved.
     */
    public static ScreenMode getScreenMode() {
        // With no saved id, the first mode's own id is the default, so the loop below matches it.
        int id = preferences.getInt("screen mode", ScreenModes.screenModes[0].getId());
        for (ScreenMode mode : ScreenModes.screenModes) {
            if (mode.getId() == id) {
                return mode;
            }
        }
        // Reached when the saved id matches no mode; the first mode is returned, as when nothing
        // was saved.
        return ScreenModes.screenModes[0];
    }

    /**
     * Both times are stored as "HH:mm" text, with 22:00 on and 06:00 off when unset.
     */
    public static String getAutoOnTime() {
        return preferences.getString("time on", "22:00");
    }

    public static String getAutoOffTime() {
        return preferences.getString("time off", "06:00");
    }

    public static void setSplashShown(boolean shown) {
        preferences.edit().putBoolean("splash shown", shown).apply();
    }

    /**
     * Asks the system whether ServiceManager is running.
     */
    public static boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; the match is made by the fully
        // qualified class name.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ServiceManager.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
