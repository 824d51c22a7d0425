/*
 * Reacts to the navigation drawer: the main content fades while the drawer opens, and the left
 * panel is hidden once the drawer closes.
 */
package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;

public class DrawerSlideListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public DrawerSlideListener(MainActivity activity) {
        this.activity = activity;
    }

    // fades the main content out while the drawer slides in
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // slideOffset runs from 0 when closed to 1 when open, so the alpha runs from 1 to 0; a
        // drawer half open gives 0.5.
        float v = 1.0F - slideOffset;
        activity.llScrollView.setAlpha(v);
        activity.llToolbar.setAlpha(v);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.loLeft.setVisibility(View.GONE);
    }
}
