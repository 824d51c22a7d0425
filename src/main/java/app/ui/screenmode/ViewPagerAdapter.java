package app.ui.screenmode;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the views held in views, and the page count follows that list's size.
 */
public class ViewPagerAdapter extends PagerAdapter {
    public List<View> views = new ArrayList<>();

    public ViewPagerAdapter() {
        new ArrayList<>();
    }

    @Override
    public int getCount() {
        return views.size();
    }

}
