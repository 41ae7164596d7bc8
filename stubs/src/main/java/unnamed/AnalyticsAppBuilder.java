/*
 * Gathers app name, id and installer id into the map that build returns.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics app-details hit builder (not rebuilt here).
 */
public class AnalyticsAppBuilder {

    private final Map<String, String> hit = new HashMap<String, String>();

    public AnalyticsAppBuilder setAppName(String name) {
        hit.put("an", name);
        return this;
    }

    public AnalyticsAppBuilder setAppId(String id) {
        hit.put("aid", id);
        return this;
    }

    public AnalyticsAppBuilder setInstallerId(String id) {
        hit.put("aiid", id);
        return this;
    }

    public Map<String, String> build() {
        return hit;
    }
}
