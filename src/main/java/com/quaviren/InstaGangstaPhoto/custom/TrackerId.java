package com.quaviren.InstaGangstaPhoto.custom;

/**
 * The analytics trackers that AnalyticsManager hands out, one per id.
 */
public enum TrackerId {
    /**
     * Each added id gets its own tracker, though all share one property id.
     */
    APP
}
