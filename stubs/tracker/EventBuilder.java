// Stand-in for Google Analytics' HitBuilders (the hit being built), part of the Analytics
// stand-in: a hit is a map of parameters.
package tracker;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {
    public final int kind;
    public final Map<String, String> hit = new HashMap<>();

    public EventBuilder(int kind) {
        this.kind = kind;
    }

    public void set(String key, String value) {
        hit.put(key, value);
    }

    /**
     * A custom dimension of the hit (Analytics' "&cd" + index parameter).
     */
    public void setCustomDimension(int index, String value) {
        hit.put("&cd" + index, value);
    }

    public Map<String, String> build() {
        return new HashMap<>(hit);
    }
}
