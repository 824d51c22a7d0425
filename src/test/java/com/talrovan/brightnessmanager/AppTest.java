/*
 * Robolectric makes a new Application for each test but keeps static fields for the whole run, so
 * freshProcess resets the app's static state before every test body. Subclasses get this by
 * extending the class, since JUnit runs a superclass's @Before methods first.
 */
package com.talrovan.brightnessmanager;

import android.os.Looper;

import app.ads.AdManager;
import app.event.EventBus;
import app.service.binding.ConnectionCache;

import butterknife.internal.DebouncingOnClickListener;

import com.ads.control.AppOpenManager;
import com.talrovan.brightnessmanager.bluelightfilter.MyAppication;
import com.talrovan.brightnessmanager.bluelightfilter.screen.MainActivity;
import com.talrovan.brightnessmanager.bluelightfilter.service.ServiceManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Each test starts from a fresh device: the app's process-wide state is cleared, as a new process
 * would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void freshProcess() throws Exception {
        EventBus.instance = null;
        ServiceManager.instance = null;
        AdManager.instance = null;
        // Points the app's static instance at this test's Application rather than one left over
        // from an earlier test.
        MyAppication.instance = (MyAppication) Device.app();
        AppOpenManager.isShowingAd = false;
        MainActivity.isActive = true;
        ConnectionCache.connectionsByContext.clear();
        Device.service = null;
        // ButterKnife's listener turns a static enabled flag off on each click and turns it back
        // on only from a task posted to the main looper. A test that ends before that task runs
        // would make later tests' clicks do nothing, so the flag is forced on here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
