package unnamed;

import android.content.Context;

/**
 * Stand-in for the analytics service (not rebuilt here): trackers send nowhere.
 */
public class AnalyticsInstance {

    public static AnalyticsInstance getInstance(Context context) {
        return new AnalyticsInstance();
    }

    public AnalyticsTracker newTracker(String trackingId) {
        return new AnalyticsTracker();
    }
}
