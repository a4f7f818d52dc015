/*
 * Keeps one process-wide analytics holder. initialize(context) must run before getInstance(),
 * which throws otherwise. getTracker then builds trackers through the GoogleAnalytics singleton
 * for the stored context and caches them in a map.
 */
package com.quaviren.InstaGangstaPhoto.custom;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one analytics tracker per TrackerId, made on first use.
 */
public class AnalyticsManager {

    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

    private static AnalyticsManager instance;

    private final Context context;
    private final Map<TrackerId, Tracker> trackers = new HashMap<TrackerId, Tracker>();

    private AnalyticsManager(Context context) {
        this.context = context;
    }

    /**
     * Each call replaces the instance, so trackers cached by an earlier one are dropped and made
     * again on the next request.
     */
    public static synchronized void initialize(Context context) {
        instance = new AnalyticsManager(context);
    }

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AnalyticsManager.initialize has not been called");
        }
        return instance;
    }

    /**
     * Synchronized because the map is a plain HashMap; two callers asking for the same new id both
     * get one shared tracker.
     */
    public synchronized Tracker getTracker(TrackerId id) {
        Tracker tracker = trackers.get(id);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker(PROPERTY_ID);
            trackers.put(id, tracker);
        }
        return tracker;
    }
}
