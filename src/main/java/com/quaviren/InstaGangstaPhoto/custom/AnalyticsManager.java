package com.quaviren.InstaGangstaPhoto.custom;

import android.content.Context;

import com.google.android.gms.a.h;
import com.google.android.gms.a.q;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one analytics tracker per TrackerId, made on first use.
 */
public class AnalyticsManager {

    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

    private static AnalyticsManager instance;

    private final Context context;
    private final Map<TrackerId, q> trackers = new HashMap<TrackerId, q>();

    private AnalyticsManager(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        instance = new AnalyticsManager(context);
    }

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AnalyticsManager.initialize has not been called");
        }
        return instance;
    }

    public synchronized q getTracker(TrackerId id) {
        q tracker = trackers.get(id);
        if (tracker == null) {
            tracker = h.a(context).a(PROPERTY_ID);
            trackers.put(id, tracker);
        }
        return tracker;
    }
}
