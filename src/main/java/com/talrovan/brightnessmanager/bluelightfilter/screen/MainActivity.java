/*
 * Main screen of a color-filter app. It shows on/off switches, overlay alpha and brightness
 * sliders, a grid of screen modes, a 60-second pause and auto-time settings, and passes changes to
 * ServiceManager.instance and AppSettings. onCreate binds views, registers with the EventBus
 * singleton and restores saved values before it attaches listener objects built with this
 * activity. Countdown ticks and on/off changes arrive as events in onEvent.
 * ServiceManager.countingDown is the shared flag that makes alpha and brightness changes skip the
 * overlay while a pause runs, and a native ad is requested into a shimmer container.
 */
package com.talrovan.brightnessmanager.bluelightfilter.screen;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrovan.brightnessmanager.R;
import com.talrovan.brightnessmanager.bluelightfilter.adapter.ScreenModeAdapter;
import com.talrovan.brightnessmanager.bluelightfilter.base.BaseActivity;
import com.talrovan.brightnessmanager.bluelightfilter.screen.guideScreen.GuideActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;
import com.talrovan.brightnessmanager.bluelightfilter.windowManager.ViewScreenManager;

import app.ads.AdManager;
import app.ads.RateAppDialog;
import app.ads.ShimmerAdLoadCallback;
import app.ads.ShimmerLoadCallback;
import app.event.EventBus;
import app.event.EventListener;
import app.event.message.BooleanPayload;
import app.event.message.IntPayload;
import app.screen.modes.ScreenModes;
import app.screen.modes.ScreenUtils;
import app.settings.AppSettings;
import app.ui.listeners.AlphaSeekBarListener;
import app.ui.listeners.AutoTimeSwitchListener;
import app.ui.listeners.BrightnessSeekBarListener;
import app.ui.listeners.DrawerSlideListener;
import app.ui.listeners.MainSwitchListener;
import app.ui.listeners.ScreenModeAdapterCallback;
import app.ui.listeners.TimeOffListener;
import app.ui.listeners.TimeOnListener;
import app.ui.listeners.ToolbarSwitchListener;

import e.g.b.a.a.o;
import e.g.b.a.a.t;
import e.g.b.a.e.a.a50;
import e.g.b.a.e.a.aq;
import e.g.b.a.e.a.bq;
import e.g.b.a.e.a.ho;
import e.g.b.a.e.a.km;
import e.g.b.a.e.a.ln;
import e.g.b.a.e.a.nq;
import e.g.b.a.e.a.on;
import e.g.b.a.e.a.oq;
import e.g.b.a.e.a.qn;
import e.g.b.a.e.a.rm;
import e.g.b.a.e.a.wt;
import e.g.b.a.e.a.x10;

public class MainActivity extends BaseActivity implements EventListener {

    @BindView(R.id.drawerlayout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.rcv_screen_mode)
    public RecyclerView rcvScreenMode;
    @BindView(R.id.sb_alpha)
    public SeekBar mSbAlpha;
    @BindView(R.id.sb_brightness)
    public SeekBar mSbBrightnees;
    @BindView(R.id.tv_alpha)
    public TextView tvAlpha;
    @BindView(R.id.tv_birghtness)
    public TextView tvBrightness;
    @BindView(R.id.sw_onOff_toolbar)
    public Switch mSwOnOffToolbar;
    @BindView(R.id.tv_color_temperature)
    public TextView tvColorTemperature;
    @BindView(R.id.tv_timer_down)
    public TextView tvTimerDown;
    @BindView(R.id.im_timer_down)
    public ImageView imTimerDown;
    @BindView(R.id.lo_auto_time)
    public View loAutoTime;
    @BindView(R.id.tv_auto_time)
    public TextView tvAutoTime;
    @BindView(R.id.sw_auto_time)
    public Switch mSwAutoTime;
    @BindView(R.id.tv_auto_time_on)
    public TextView tvAutotimeOn;
    @BindView(R.id.tv_auto_time_off)
    public TextView tvAutotimeOff;
    @BindView(R.id.lo_left)
    public View loLeft;
    @BindView(R.id.ll_nestedScrollView)
    public View llScrollView;
    @BindView(R.id.ll_toolbar)
    public View llToolbar;
    @BindView(R.id.sw_on_off)
    public Switch mSwithOnOff;
    @BindView(R.id.tv_on_off)
    public TextView tvOnOff;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.lo_right)
    public View loRight;
    @BindView(R.id.im_moon)
    public ImageView imMoon;

    /**
     * Adapter over the shared ScreenModes.screenModes array. refreshScreenModes rewrites that
     * array's names and selection and then notifies this adapter.
     */
    public ScreenModeAdapter screenModeAdapter;
    /**
     * Static, so it is shared with any other code that reads it. It starts true and is cleared in
     * onStop.
     */
    public static boolean isActive = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // The listener list lives in the singleton, so the contains check keeps a repeated
        // onCreate from registering this activity twice. onDestroy removes it again.
        EventBus eventBus = EventBus.getInstance();
        if (!eventBus.listeners.contains(this)) {
            eventBus.listeners.add(this);
        }
        // Must run before any @BindView field is read, because every view access below depends on
        // it.
        ButterKnife.bind(this, getWindow().getDecorView());

        screenModeAdapter = new ScreenModeAdapter(ScreenModes.screenModes, new ScreenModeAdapterCallback(this));
        rcvScreenMode.setAdapter(screenModeAdapter);
        rcvScreenMode.setHasFixedSize(true);
        // Two spans with horizontal orientation lay the modes out in two rows that scroll
        // sideways. GridLayoutManager is a LinearLayoutManager subclass, so the declared type
        // still allows setOrientation.
        LinearLayoutManager layout = new GridLayoutManager(getApplicationContext(), 2);
        layout.setOrientation(RecyclerView.HORIZONTAL);
        rcvScreenMode.setLayoutManager(layout);
        // While a countdown runs, the label is left alone, and onEvent fills it from IntPayload
        // ticks.
        if (!ServiceManager.instance.countingDown) {
            tvTimerDown.setText(getString(R.string.tip_pause));
        }
        // Both lines read the same key with default false, so the shown layout and the switch
        // agree even before anything is saved.
        updateAutoTimeVisibility(AppSettings.preferences.getBoolean("auto time", false));
        mSwAutoTime.setChecked(AppSettings.preferences.getBoolean("auto time", false));
        tvAutotimeOn.setText(getString(R.string.turn_on) + " " + AppSettings.getAutoOnTime());
        tvAutotimeOff.setText(getString(R.string.turn_off) + " " + AppSettings.getAutoOffTime());
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up_left);
        imMoon.startAnimation(anim);
        String versionName = "Version 4.3";
        tvVersion.setText(versionName);
        // Runs before the alpha and brightness updates, which read isNightMode() and
        // ServiceManager.countingDown when deciding whether to touch the overlay.
        setOn(AppSettings.isNightMode(), false);
        // Defaults 20 and 30 apply when nothing was saved. Passing true also moves the seek bars,
        // and this happens before their listeners are attached below.
        updateAlpha(true, AppSettings.preferences.getInt("alpha view", 20));
        updateBrightness(true, AppSettings.preferences.getInt("brightness", 30));
        refreshScreenModes();
        mSbAlpha.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        mSbBrightnees.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        mSwOnOffToolbar.setOnClickListener(new ToolbarSwitchListener(this));
        mSwithOnOff.setOnClickListener(new MainSwitchListener(this));
        mSwAutoTime.setOnClickListener(new AutoTimeSwitchListener(this));
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        mDrawerLayout.addDrawerListener(new DrawerSlideListener(this));
        // An implicit broadcast with a custom action, sent on every onCreate to whatever receiver
        // is registered for that action.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MyAction");
        sendBroadcast(intent);

        // Load the native ad into the shimmer container
        AdManager adManager = AdManager.getInstance();
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_container);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        String adUnitId = getString(R.string.admob_native);
        o.f(this, "context cannot be null");
        on clientFactory = qn.f.b;
        x10 adapterCreator = new x10();
        // The builder is made for this activity with the ad unit id from resources. Each
        // registration below catches RemoteException, logs it and goes on, so a failed step does
        // not stop the rest of onCreate.
        ho adLoaderBuilder = (ho) new ln(clientFactory, this, adUnitId, adapterCreator).d(this, false);
        // Both ad callbacks are given the shimmer layout that was made visible and started above.
        ShimmerAdLoadCallback adLoadCallback = new ShimmerAdLoadCallback(adManager, shimmerLayout, this);
        try {
            adLoaderBuilder.Z1(new a50(adLoadCallback));
        } catch (RemoteException ex) {
            e.g.b.a.a.y.a.d3("Failed to add google native ad listener", ex);
        }
        e.g.b.a.a.w.c_2.a nativeOptionsBuilder = new e.g.b.a.a.w.c_2.a();
        t.a videoOptionsBuilder = new t.a();
        videoOptionsBuilder.a = true;
        nativeOptionsBuilder.e = new t(videoOptionsBuilder);
        e.g.b.a.a.w.c_2 nativeOptions = new e.g.b.a.a.w.c_2(nativeOptionsBuilder);
        try {
            adLoaderBuilder.x2(new wt(nativeOptions));
        } catch (RemoteException ex) {
            e.g.b.a.a.y.a.d3("Failed to specify native ad options", ex);
        }
        ShimmerLoadCallback adListener = new ShimmerLoadCallback(adManager, shimmerLayout);
        try {
            adLoaderBuilder.e2(new km(adListener));
        } catch (RemoteException ex) {
            e.g.b.a.a.y.a.d3("Failed to set AdListener.", ex);
        }
        rm requestFactory = rm.a;
        e.g.b.a.a.e_2 adLoader;
        try {
            // If building the loader throws, a loader around a fresh fallback builder is made
            // instead, so adLoader is always assigned before the load call.
            adLoader = new e.g.b.a.a.e_2(this, adLoaderBuilder.b(), requestFactory);
        } catch (RemoteException ex) {
            e.g.b.a.a.y.a.P2("Failed to build AdLoader.", ex);
            oq fallbackBuilder = new oq();
            adLoader = new e.g.b.a.a.e_2(this, new nq(fallbackBuilder), requestFactory);
        }
        aq requestBuilder = new aq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bq adRequest = new bq(requestBuilder);
        try {
            // A RemoteException here is logged, and the screen continues without an ad.
            adLoader.c.U(adLoader.a_3.a(adLoader.b, adRequest));
        } catch (RemoteException ex) {
            e.g.b.a.a.y.a.P2("Failed to load ad.", ex);
        }

        // setNavigationBarColor exists only from API 21 (LOLLIPOP), which is why the version check
        // is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the singleton bus no longer delivers events
        // to a destroyed activity.
        EventBus.getInstance().listeners.remove(this);
    }

    @OnClick({R.id.lo_feedback, R.id.lo_share, R.id.im_question, R.id.lo_how_it_work,
            R.id.im_drawerlayout, R.id.lo_pause_for_60s, R.id.lo_turn_off, R.id.lo_move_ads,
            R.id.lo_stop, R.id.tv_auto_time_on, R.id.tv_auto_time_off})
    public void click(View view) {
        // Cases that end in break reach closeDrawer at the bottom: feedback, share and both guide
        // entries. Cases that return leave the drawer as it is. Ids with no case, such as
        // lo_move_ads, reach default and return without any action.
        Intent intent;
        switch (view.getId()) {
            case R.id.lo_feedback:
                // If no app takes the mail intent, the catch keeps the click from crashing, and
                // the drawer still closes after the break.
                try {
                    intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("mailto:dienMailVaoDay@gmail.com"));
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.feedback));
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    // When the model name already starts with the manufacturer name, the model
                    // alone is capitalized and shown. For example, manufacturer "Acme" and model
                    // "Acme 10" print "Acme 10" on the first line instead of "Acme".
                    intent.putExtra(android.content.Intent.EXTRA_TEXT,
                            "Manufaceturer: " + (model.startsWith(manufacturer) ? ScreenUtils.capitalize(model) : ScreenUtils.capitalize(manufacturer)) +
                                    "\nOS: " + Build.VERSION.SDK_INT +
                                    "\nVersion code: " + 19 +
                                    "\nModel: " + model);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can handle the mail intent
                }
                break;
            case R.id.lo_share:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_title));
                // The store link is built from the running package name, so it follows whatever
                // applicationId the app is installed under.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content) + "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                break;
            case R.id.lo_how_it_work:
                intent = new Intent(this, GuideActivity.class);
                // Only the integer under "screen guild" differs from the im_question case: 1 here,
                // 0 there.
                intent.putExtra("screen guild", 1);
                startActivity(intent);
                break;
            case R.id.im_question:
                intent = new Intent(this, GuideActivity.class);
                intent.putExtra("screen guild", 0);
                startActivity(intent);
                break;
            case R.id.im_drawerlayout:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                return;
            case R.id.lo_pause_for_60s:
                // Run the count down thread only if the color filter is ON
                if (AppSettings.isNightMode()) {
                    ServiceManager serviceManager = ServiceManager.instance;
                    if (!serviceManager.countingDown) {
                        // Any earlier task is cancelled before it is replaced, so the
                        // countdownTask field never points at a task that is still running.
                        if (serviceManager.countdownTask != null) {
                            serviceManager.countdownTask.cancel(true);
                        }
                        serviceManager.countdownTask = serviceManager.new CountdownTask();
                        // THREAD_POOL_EXECUTOR lets the countdown run alongside other AsyncTasks
                        // instead of waiting behind them on the serial executor.
                        serviceManager.countdownTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        // Null removes the filter for the pause. onEvent re-applies
                        // getScreenMode() when the count reports -1.
                        serviceManager.applyScreenMode(null);
                        // The label is set at once, and later ticks overwrite it through
                        // IntPayload events.
                        tvTimerDown.setText("00:60");
                        imTimerDown.setImageResource(R.drawable.ic_play_v2);
                    } else {
                        if (serviceManager.countingDown) {
                            serviceManager.resetScreenMode();
                        }
                    }
                }
                return;
            case R.id.lo_turn_off:
                // Toggles from the main switch's current state. keepPaused false means that
                // turning on during a pause keeps the filter off until the countdown ends.
                setOn(!mSwithOnOff.isChecked(), false);
                return;
            case R.id.lo_stop:
                ServiceManager.instance.exit();
                return;
            case R.id.tv_auto_time_on:
                // getAutoOnTime() must be "hour:minute" with integer parts, or parseInt throws. For example,
                // "22:30" opens the 24-hour picker at 22 and 30.
                new TimePickerDialog(this, new TimeOnListener(this), Integer.parseInt(AppSettings.getAutoOnTime().split(":")[0])
                        , Integer.parseInt(AppSettings.getAutoOnTime().split(":")[1]), true).show();
                return;
            case R.id.tv_auto_time_off:
                // Same "hour:minute" parsing as the on-time case, applied to getAutoOffTime().
                new TimePickerDialog(this, new TimeOffListener(this), Integer.parseInt(AppSettings.getAutoOffTime().split(":")[0])
                        , Integer.parseInt(AppSettings.getAutoOffTime().split(":")[1]), true).show();
                return;
            default:
                return;
        }
        mDrawerLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    public void onEvent(Object event) {
        // An IntPayload carries the seconds left, with -1 marking the end. For example, 7 shows
        // "00:07", because %02d pads single digits with a zero.
        if (event instanceof IntPayload) {
            int downCounter = ((IntPayload) event).value;
            if (downCounter != -1) {
                tvTimerDown.setText("00:" + String.format("%02d", downCounter));
                imTimerDown.setImageResource(R.drawable.ic_play_v2);
            } else {
                tvTimerDown.setText(getString(R.string.tip_pause));
                imTimerDown.setImageResource(R.drawable.ic_pause_v2);
                // The count down has finished, so re-apply the current screen mode
                if (AppSettings.isNightMode() && AppSettings.getScreenMode() != null) {
                    ServiceManager.instance.applyScreenMode(AppSettings.getScreenMode());
                }
            }
        } else if (event instanceof BooleanPayload) {
            // A BooleanPayload flag turns the filter on or off through the same path the switches
            // use.
            setOn(((BooleanPayload) event).flag, false);
        }
    }

    /**
     * Keeps both switches and the label in step. When turning on during a countdown with
     * keepPaused false, applyScreenMode(null) is used. Otherwise getScreenMode() is applied. Turning off
     * always clears the mode and resets a running countdown. Every caller in this class passes
     * false.
     */
    public void setOn(boolean isOn, boolean keepPaused) {
        // setChecked does not call the switches' OnClickListeners, so updating them here does not
        // loop back into setOn.
        mSwithOnOff.setChecked(isOn);
        mSwOnOffToolbar.setChecked(isOn);
        // The flag is saved before the mode is applied, so the isNightMode() read in
        // refreshScreenModes at the end sees the new state.
        AppSettings.setNightMode(isOn);
        if (isOn) {
            tvOnOff.setText(getString(R.string.turn_off));
            ServiceManager serviceManager = ServiceManager.instance;
            if (serviceManager.countingDown && !keepPaused) {
                serviceManager.applyScreenMode(null);
            } else {
                serviceManager.applyScreenMode(AppSettings.getScreenMode());
            }
        } else {
            tvOnOff.setText(getString(R.string.turn_on));
            ServiceManager.instance.applyScreenMode(null);
            ServiceManager serviceManager = ServiceManager.instance;
            if (serviceManager.countingDown) {
                serviceManager.resetScreenMode();
            }
        }
        // Runs in both branches, so the selection in the mode grid follows the new on/off state.
        refreshScreenModes();
    }

    /**
     * Maps a 0–100 percent to a 0–1 overlay alpha: for example, 20 becomes 0.2 and 0 stays 0.
     * updateViewToo true also moves the seek bar, as onCreate does when restoring the saved value.
     */
    public void updateAlpha(boolean updateViewToo, int alpha) {
        if (updateViewToo) {
            mSbAlpha.setProgress(alpha);
        }
        ServiceManager serviceManager = ServiceManager.instance;
        // While a countdown runs, the overlay is not touched, so the pause keeps the filter off.
        // Only the label below changes.
        if (!serviceManager.countingDown) serviceManager.setOverlayAlpha(alpha == 0 ? 0f : ((float) alpha / 100));
        tvAlpha.setText(alpha + "%");
    }

    public void updateBrightness(boolean updateViewToo, int brightness) {
        // Brightness is a fraction of 100. loBright ends with alpha 1 - (1 - ratio), which equals
        // ratio, so 30 gives 0.3. It is applied only with no countdown and isNightMode() true.
        float ratio = brightness / 100.0F;
        if (updateViewToo)
            mSbBrightnees.setProgress(brightness);
        ServiceManager serviceManager = ServiceManager.instance;
        if (!serviceManager.countingDown) {
            float dimming = 1f - ratio;
            ViewScreenManager viewScreenManager = serviceManager.screenManager;
            if (AppSettings.isNightMode()) {
                // Re-attach the overlay if it has been removed from the window
                if (viewScreenManager.isRemoved) {
                    // isRemoved guards this add, because WindowManager rejects a view that is
                    // already attached. Clearing the flag afterwards stops later calls from adding
                    // the view again.
                    viewScreenManager.windowManager.addView(viewScreenManager.rootView, viewScreenManager.createLayoutParams());
                    viewScreenManager.isRemoved = false;
                }
                viewScreenManager.loBright.setAlpha(1f - dimming);
                ServiceManager.instance.refreshOverlay();
            }
        }
        // The label is updated even when the overlay was skipped because of a countdown or night
        // mode being off.
        tvBrightness.setText(brightness + "%");
    }

    /**
     * Names come from R.array.filter_color by index, so the array needs at least modes.length
     * entries. getScreenMode() is read unconditionally for the temperature label, so it must be non-null
     * here.
     */
    public void refreshScreenModes() {
        for (int i = 0; i < ScreenModes.screenModes.length; i++) {
            // The string array is read again from resources on each pass. Its index i must line up
            // with screenModes[i].
            String[] arrColor = getResources().getStringArray(R.array.filter_color);
            ScreenModes.screenModes[i].setNameScreen(arrColor[i]);
            // When isNightMode() is true, only the mode whose id matches getScreenMode() is selected,
            // and its index goes to rcvScreenMode.scrollToPosition. Otherwise every mode is deselected.
            if (AppSettings.isNightMode()) {
                boolean isSelected = ScreenModes.screenModes[i].getId() == AppSettings.getScreenMode().getId();
                ScreenModes.screenModes[i].setSelect(isSelected);
                if (isSelected) {
                    rcvScreenMode.scrollToPosition(i);
                }
            } else {
                ScreenModes.screenModes[i].setSelect(false);
            }
        }
        // One full notify after the loop, because the name and selection of any item may have
        // changed.
        screenModeAdapter.notifyDataSetChanged();
        tvColorTemperature.setText(AppSettings.getScreenMode().getColorTemperature());
    }

    /**
     * Back shows the rate dialog instead of closing when a network is connected and "Show_rate" is
     * false in the default SharedPreferences. Otherwise, or on any exception, the activity
     * finishes. When the dialog is shown, finish is not called here.
     */
    @Override
    public void onBackPressed() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnect = false;
            // Every check must pass in turn: a manager exists, there is an active network, and
            // that network is connected, connecting-or-connected and available.
            if (cm != null) {
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if (ni != null) {
                    if (ni.isConnected()) {
                        if (ni.isConnectedOrConnecting()) {
                            if (ni.isAvailable()) {
                                isConnect = true;
                            }

                        }
                    }

                }
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            if (isConnect && preferences.getBoolean("Show_rate", false) == false) {
                Dialog appPromotionDialog = new RateAppDialog(this, getString(R.string.email_feedback), getString(R.string.Title_email), 1, true);
                Window window = appPromotionDialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.windowAnimations = R.style.DialogTheme;
                appPromotionDialog.show();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Static flag, cleared every time this activity stops.
        isActive = false;
    }

    /**
     * Shows either the auto-time on/off layout or the plain text, never both. true shows the
     * layout.
     */
    public void updateAutoTimeVisibility(boolean visibe) {
        if (visibe) {
            loAutoTime.setVisibility(View.VISIBLE);
            tvAutoTime.setVisibility(View.GONE);
        } else {
            loAutoTime.setVisibility(View.GONE);
            tvAutoTime.setVisibility(View.VISIBLE);
        }
    }
}
