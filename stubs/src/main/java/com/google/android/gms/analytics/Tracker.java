package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Stand-in for an analytics tracker (not rebuilt here): hits are dropped.
 */
public class Tracker {

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> hit) {
    }
}
