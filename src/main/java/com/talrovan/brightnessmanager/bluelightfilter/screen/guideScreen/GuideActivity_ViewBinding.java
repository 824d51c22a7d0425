/*
 * Binds GuideActivity's pager and indicator fields and attaches a debounced click to the close
 * image, which has no field of its own. A click sets the activity result code to 2000 and
 * finishes, handing control back to the activity that started the guide.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding {

    public View closeView;

    public GuideActivity_ViewBinding(final GuideActivity guideActivity, View rootView) {
        super(guideActivity, rootView);
        guideActivity.mViewPager = Utils.castView(Utils.findRequiredView(rootView, R.id.view_pager_guild, "field 'mViewPager'"), R.id.view_pager_guild, "field 'mViewPager'", ViewPager.class);
        guideActivity.mCircleIndicator = Utils.castView(Utils.findRequiredView(rootView, R.id.circleIndicator, "field 'mCircleIndicator'"), R.id.circleIndicator, "field 'mCircleIndicator'", CircleIndicator.class);
        // The close view is looked up only for its listener; closeView keeps a reference to it.
        View closeButton = Utils.findRequiredView(rootView, R.id.im_close, "method 'close'");
        closeView = closeButton;
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Activity activity = guideActivity;
                // Only a result code is set, with no data intent, so the caller receives 2000 as
                // resultCode.
                activity.setResult(2000);
                activity.finish();
            }
        });
    }
}
