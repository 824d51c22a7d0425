/*
 * The constructor inflates the overlay with no parent, finds its two layers and sets their alpha
 * from stored percentages, but it does not put the view on screen. createLayoutParams gives the
 * parameters for windowManager.addView, and isRemoved records whether rootView is currently added.
 */
package com.talrovan.brightnessmanager.bluelightfilter.windowManager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.talrovan.brightnessmanager.R;

import app.settings.AppSettings;

/**
 * The full-screen overlay: a colour layer (loMain) under a brightness layer (loBright), made at the
 * levels MainActivity's sliders show.
 */
public class ViewScreenManager {
    public WindowManager windowManager;
    public View rootView;
    public View loMain;
    public View loBright;
    /**
     * True while the overlay is off the window; whoever adds it back clears it.
     */
    public boolean isRemoved = true;

    public ViewScreenManager(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_screen_overlay, null);
        loMain = rootView.findViewById(R.id.lo_main);
        loBright = rootView.findViewById(R.id.lo_bright);
        // Stored as whole percentages and divided by a float, so the default 20 becomes alpha 0.2
        // and 30 becomes 0.3.
        loMain.setAlpha(AppSettings.preferences.getInt("alpha view", 20) / 100f);
        loBright.setAlpha(AppSettings.preferences.getInt("brightness", 30) / 100f);
    }

    /**
     * An overlay window over the whole screen that takes no touch or focus.
     */
    public WindowManager.LayoutParams createLayoutParams() {
        // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases take
        // the system overlay type.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        // NOT_TOUCHABLE lets every touch reach the apps below, and NOT_FOCUSABLE leaves key input
        // with them. The two layout flags let the overlay cover the status bar area and the screen
        // edges. TRANSLUCENT keeps the layers' alpha.
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
    }
}
