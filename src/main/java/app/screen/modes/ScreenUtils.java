/*
 * Independent static helpers with no shared state: one adjusts an activity window's system bars,
 * one capitalizes a string, one reads the status bar height in pixels, one formats the current
 * time.
 */
package app.screen.modes;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

public class ScreenUtils {

    public static void makeStatusBarTransparent(FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setNavigationBarColor(Color.BLACK);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // The translucent-status flag is cleared because setStatusBarColor only takes effect
            // without it; below API 21 the whole method does nothing.
            windowParams.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setAttributes(windowParams);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Null or empty input gives ""; only the first character changes, e.g. "night" becomes
     * "Night", and an uppercase first letter returns the input unchanged.
     */
    public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        }
        return Character.toUpperCase(first) + s.substring(1);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks the platform dimen up by name at runtime; an id of 0 means not found, and the
        // method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String currentTime(){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Both fields are zero-padded in 24-hour form, e.g. 7:05 in the evening gives "19:05".
        return  String.format("%02d", hour) + ":" + String.format("%02d",minute);
    }

}
