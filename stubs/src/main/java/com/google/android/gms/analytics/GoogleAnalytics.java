package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service (not rebuilt here): trackers send nowhere.
 */
public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
