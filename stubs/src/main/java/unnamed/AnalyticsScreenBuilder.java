package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics screen-view hit builder (not rebuilt here).
 */
public class AnalyticsScreenBuilder {

    public Map<String, String> build() {
        return new HashMap<String, String>();
    }
}
