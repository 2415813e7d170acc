// Stand-in for a bounded map (Crashlytics keys).
package app.collections;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedMap extends LinkedHashMap {
    public final int maxEntries;

    public BoundedMap(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxEntries;
    }
}
