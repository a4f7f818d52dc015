// Stand-in for Google Analytics' tracker: keeps its tracking id, its settings and every hit it
// was sent (in hits), so a test can read them. Nothing is sent anywhere.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final String trackingId;
    public final List<Map<String, String>> hits =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public boolean exceptionReporting;
    public boolean advertisingIdCollection;
    public boolean autoActivityTracking;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        advertisingIdCollection = enable;
    }

    public void enableAutoActivityTracking(boolean enable) {
        autoActivityTracking = enable;
    }

    public void send(Map<String, String> hit) {
        // Kept in hits instead of being sent.
        hits.add(new HashMap<String, String>(hit));
    }
}
