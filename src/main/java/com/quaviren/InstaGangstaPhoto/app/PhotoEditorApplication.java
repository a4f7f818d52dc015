/*
 * Application subclass whose onCreate publishes the instance for getInstance and sorts the
 * device's memory class into low, medium and high flags. It then sets up analytics through
 * AnalyticsManager and a directly created GoogleAnalytics tracker, and starts OneSignal with
 * NotificationOpenedHandler. It also holds an int state and an accent color, defaulting to 0 and
 * red, for other code to set and read.
 */
package com.quaviren.InstaGangstaPhoto.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.support.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quaviren.InstaGangstaPhoto.custom.AnalyticsManager;
import com.quaviren.InstaGangstaPhoto.custom.TrackerId;
import com.onesignal.OneSignal;

public class PhotoEditorApplication extends Application {
    private int state = 0;

    private int accentColor = Color.RED;

    private static PhotoEditorApplication instance;

    private static GoogleAnalytics analytics;
    private Tracker tracker;

    static Context appContext;

    /**
     * Per-app heap limit in megabytes from ActivityManager; the static flags below are derived
     * from it in onCreate.
     */
    int memoryClass;
    static boolean lowMemory = false;
    static boolean mediumMemory = false;
    static boolean highMemory = false;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized PhotoEditorApplication getInstance() {
        return instance;
    }

    public static boolean isHighMemory() {
        return highMemory;
    }


    public static boolean isLowMemory() {
        return lowMemory;
    }

    public void setAccentColor(int color) {
        this.accentColor = color;
    }

    /**
     * The parameters are shifted: type becomes the event category, category becomes the action,
     * and label stays the label.
     */
    public void trackEvent(String type, String category, String label) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(type)
                .setAction(category)
                .setLabel(label)
                .build());
    }

    public static final String TAG = PhotoEditorApplication.class
            .getSimpleName();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes in secondary dex files load
        // during startup.
        MultiDex.install(this);
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        super.onCreate();

        appContext = getApplicationContext();
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);

        this.memoryClass = am.getMemoryClass();

        // Example: a memory class of 48 gives lowMemory false, mediumMemory true and highMemory
        // false; 32 or less is low and 64 or more is high. mediumMemory is only ever set true here
        // and is never cleared.
        lowMemory = am.getMemoryClass() <= 32;
        if (am.getMemoryClass() > 32 && am.getMemoryClass() < 64) {
            mediumMemory = true;
        }
        highMemory = am.getMemoryClass() >= 64;

        AnalyticsManager.initialize(this);
        // Asks AnalyticsManager for the app tracker right after initializing it; getTracker asks
        // it again later.
        AnalyticsManager.getInstance().getTracker(TrackerId.APP);

        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.newTracker("UA-XXXXXXXX-X");

        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);

        // Notification opens are routed to NotificationOpenedHandler, and the device is
        // unsubscribed while notifications are disabled.
        OneSignal.startInit(this).setNotificationOpenedHandler(new NotificationOpenedHandler(this))
                .unsubscribeWhenNotificationsAreDisabled(true).init();
    }

    /**
     * Gets the app tracker from the {@link AnalyticsManager}.
     * @return tracker
     */
    public synchronized Tracker getTracker() {
        // This is the AnalyticsManager tracker, not the tracker field created and configured in
        // onCreate.
        return AnalyticsManager.getInstance().getTracker(TrackerId.APP);
    }


}
