/*
 * Shows a swipeable series of guide pages with a dot indicator. onCreate reads the guide type from
 * the intent, fills the adapter's view list in display order, then attaches the adapter, the
 * indicator and a page-change listener built from this activity.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.base.BaseActivity;

import app.ui.screenmode.ViewPagerAdapter;
import app.guide.ui.GuideFourView;
import app.guide.ui.GuideOneView;
import app.guide.ui.GuidePageListener;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.view_pager_guild)
    public ViewPager mViewPager;
    @BindView(R.id.circleIndicator)
    public CircleIndicator mCircleIndicator;
    public ViewPagerAdapter pagerAdapter;
    /**
     * A value of 1 adds the first guide page; any other value starts at GuildView2. The
     * constructor sets 1, and onCreate replaces it with the intent extra.
     */
    public int guideType;

    public GuideActivity() {
        this.guideType = 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this, getWindow().getDecorView());
        // If the extra is missing, the type stays 1.
        this.guideType = this.getIntent().getIntExtra("screen guild", 1);
        this.pagerAdapter = new ViewPagerAdapter();
        if(this.guideType == 1) {
            GuideOneView guideOneView = new GuideOneView(this);
            this.pagerAdapter.views.add(guideOneView);
        }

        // The remaining three pages are always added, so the pager holds 4 pages for type 1 and 3
        // for any other type.
        GuildView2 guildView2 = new GuildView2(this);
        this.pagerAdapter.views.add(guildView2);

        GuildView3 guildView3 = new GuildView3(this);
        this.pagerAdapter.views.add(guildView3);

        GuideFourView guideFourView = new GuideFourView(this);
        this.pagerAdapter.views.add(guideFourView);

        this.mViewPager.setAdapter(this.pagerAdapter);
        // The limit equals the page count, for example 4 for type 1, so no page view is destroyed
        // and recreated while swiping.
        this.mViewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
        this.mCircleIndicator.setViewPager(this.mViewPager);
        this.mViewPager.addOnPageChangeListener(new GuidePageListener(this));
    }
}
