/*
 * Application subclass that, after the base onCreate, stores the first instance in the static
 * field under the class lock, then initialises AppSettings with itself.
 */
package com.talrovan.brightnessmanager.bluelightfilter;

import app.ads.AdsApplication;
import app.settings.AppSettings;

public class MyAppication extends AdsApplication {
    public static MyAppication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (MyAppication.class) {
            if (instance == null) {
                instance = this;
            }
        }
        AppSettings.init(this);
    }

}
