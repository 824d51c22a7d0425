/*
 * Binds MainActivity's fields and click handling to a root view. Each field is looked up by id in
 * source, cast to its declared type and assigned to the target. Eleven clickable views get
 * listeners that forward to target.click, which covers the ids listed in MainActivity's @OnClick.
 * The superclass constructor runs first with the same target and source, and each clickable view
 * is also kept in a field of this binding. Lookups go through findRequiredView, so a layout
 * missing any of these ids fails here instead of leaving a null field.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Each View field below holds one clickable view whose listener this binding set.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    public View viewAutoTimeOn;

    public View viewAutoTimeOff;

    public View viewStop;

    public View viewTurnOff;

    public View viewPause;

    public View viewMoveAds;

    public View viewHowItWork;

    public View viewShare;

    public View viewFeedback;

    public View viewQuestion;

    public View viewDrawer;

    /**
     * target is captured by every anonymous listener below. Each String argument names the field
     * or method and appears in the exception message when a lookup or cast fails.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);

        View view;
        // castView checks the found view against the declared class, so a layout view of another
        // type fails at bind time rather than at first use.
        target.mDrawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawerlayout, "field 'mDrawerLayout'"), R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.rcvScreenMode = Utils.castView(Utils.findRequiredView(source, R.id.rcv_screen_mode, "field 'rcvScreenMode'"), R.id.rcv_screen_mode, "field 'rcvScreenMode'", RecyclerView.class);
        target.mSbAlpha = Utils.castView(Utils.findRequiredView(source, R.id.sb_alpha, "field 'mSbAlpha'"), R.id.sb_alpha, "field 'mSbAlpha'", SeekBar.class);
        target.mSbBrightnees = Utils.castView(Utils.findRequiredView(source, R.id.sb_brightness, "field 'mSbBrightnees'"), R.id.sb_brightness, "field 'mSbBrightnees'", SeekBar.class);
        target.tvAlpha = Utils.castView(Utils.findRequiredView(source, R.id.tv_alpha, "field 'tvAlpha'"), R.id.tv_alpha, "field 'tvAlpha'", TextView.class);
        target.tvBrightness = Utils.castView(Utils.findRequiredView(source, R.id.tv_birghtness, "field 'tvBrightness'"), R.id.tv_birghtness, "field 'tvBrightness'", TextView.class);
        target.mSwOnOffToolbar = Utils.castView(Utils.findRequiredView(source, R.id.sw_onOff_toolbar, "field 'mSwOnOffToolbar'"), R.id.sw_onOff_toolbar, "field 'mSwOnOffToolbar'", Switch.class);
        target.tvColorTemperature = Utils.castView(Utils.findRequiredView(source, R.id.tv_color_temperature, "field 'tvColorTemperature'"), R.id.tv_color_temperature, "field 'tvColorTemperature'", TextView.class);
        target.tvTimerDown = Utils.castView(Utils.findRequiredView(source, R.id.tv_timer_down, "field 'tvTimerDown'"), R.id.tv_timer_down, "field 'tvTimerDown'", TextView.class);
        target.imTimerDown = Utils.castView(Utils.findRequiredView(source, R.id.im_timer_down, "field 'imTimerDown'"), R.id.im_timer_down, "field 'imTimerDown'", ImageView.class);
        // Declared as a plain View in MainActivity, so no cast is needed.
        target.loAutoTime = Utils.findRequiredView(source, R.id.lo_auto_time, "field 'loAutoTime'");
        target.tvAutoTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_auto_time, "field 'tvAutoTime'"), R.id.tv_auto_time, "field 'tvAutoTime'", TextView.class);
        target.mSwAutoTime = Utils.castView(Utils.findRequiredView(source, R.id.sw_auto_time, "field 'mSwAutoTime'"), R.id.sw_auto_time, "field 'mSwAutoTime'", Switch.class);
        // A view that is both a field and a click target is found once and used for both, and the
        // description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_auto_time_on, "field 'tvAutotimeOn' and method 'click'");
        target.tvAutotimeOn = Utils.castView(view, R.id.tv_auto_time_on, "field 'tvAutotimeOn'", TextView.class);
        viewAutoTimeOn = view;
        // DebouncingOnClickListener drops repeat clicks delivered before the previous one is
        // released on the main thread, so a fast double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing the clicked view lets click choose its case by the view's id.
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto_time_off, "field 'tvAutotimeOff' and method 'click'");
        target.tvAutotimeOff = Utils.castView(view, R.id.tv_auto_time_off, "field 'tvAutotimeOff'", TextView.class);
        viewAutoTimeOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.loLeft = Utils.findRequiredView(source, R.id.lo_left, "field 'loLeft'");
        target.llScrollView = Utils.findRequiredView(source, R.id.ll_nestedScrollView, "field 'llScrollView'");
        target.llToolbar = Utils.findRequiredView(source, R.id.ll_toolbar, "field 'llToolbar'");
        target.mSwithOnOff = Utils.castView(Utils.findRequiredView(source, R.id.sw_on_off, "field 'mSwithOnOff'"), R.id.sw_on_off, "field 'mSwithOnOff'", Switch.class);
        target.tvOnOff = Utils.castView(Utils.findRequiredView(source, R.id.tv_on_off, "field 'tvOnOff'"), R.id.tv_on_off, "field 'tvOnOff'", TextView.class);
        target.tvVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.loRight = Utils.findRequiredView(source, R.id.lo_right, "field 'loRight'");
        target.imMoon = Utils.castView(Utils.findRequiredView(source, R.id.im_moon, "field 'imMoon'"), R.id.im_moon, "field 'imMoon'", ImageView.class);
        // From here on, the views are click targets only, so their descriptions name just the
        // click method.
        view = Utils.findRequiredView(source, R.id.lo_stop, "method 'click'");
        viewStop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lo_turn_off, "method 'click'");
        viewTurnOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lo_pause_for_60s, "method 'click'");
        viewPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Wired like the others, but click has no case for lo_move_ads, so a tap reaches its
        // default branch.
        view = Utils.findRequiredView(source, R.id.lo_move_ads, "method 'click'");
        viewMoveAds = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lo_how_it_work, "method 'click'");
        viewHowItWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lo_share, "method 'click'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lo_feedback, "method 'click'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_question, "method 'click'");
        viewQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // In MainActivity.click this id opens the drawer and returns early, so the drawer is not
        // closed afterwards.
        view = Utils.findRequiredView(source, R.id.im_drawerlayout, "method 'click'");
        viewDrawer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }
}
