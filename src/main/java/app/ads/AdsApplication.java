/*
 * Creates the app-open ad manager in onCreate, after Application.onCreate has run, and keeps it in
 * a public field for the rest of the app to read.
 */
package app.ads;

import android.app.Application;

import com.ads.control.AppOpenManager;

/**
 * Base of the app's Application: it starts the app-open ad manager with the application.
 */
public class AdsApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
