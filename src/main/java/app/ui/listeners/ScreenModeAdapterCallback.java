/*
 * Holds the MainActivity for the screen mode adapter; ScreenModeClickListener casts the adapter's
 * listener to this type to reach that activity.
 */
package app.ui.listeners;

import com.talrovan.brightnessmanager.bluelightfilter.adapter.ScreenModeAdapter;
import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;

public final class ScreenModeAdapterCallback implements ScreenModeAdapter.OnScreenModeClickListener {
     public final MainActivity activity;

     public ScreenModeAdapterCallback(MainActivity activity) {
        this.activity = activity;
     }
}
