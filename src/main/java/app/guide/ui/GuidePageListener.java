/*
 * ViewPager listener that closes the guide activity after a delay: when the activity's guideType
 * is 3 and a scroll reports position 2, it posts a DelayedFinish to run three seconds later.
 */
package app.guide.ui;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen.GuideActivity;

public class GuidePageListener implements ViewPager.OnPageChangeListener {

    public final GuideActivity activity;

    public GuidePageListener(GuideActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (activity.guideType == 3) {
            if (position == 2) {
                // A no-argument Handler binds to the calling thread's looper, so the finish runs
                // on the thread that delivered the scroll callback.
                Handler handler = new Handler();
                handler.postDelayed(new DelayedFinish(this),3000);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
