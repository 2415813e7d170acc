/*
 * Maps each datatransport Priority to a fixed integer code and back. Both tables are filled once
 * in the static block: a HashMap from priority to code, and a SparseArray for the reverse lookup.
 */
package priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import com.google.android.datatransport.Priority;

import text.StringConcat;

public abstract class PriorityMapping {
    public static final SparseArray PRIORITIES_BY_VALUE = new SparseArray();
    public static final HashMap VALUES_BY_PRIORITY = new HashMap();

    static {
        VALUES_BY_PRIORITY.put(Priority.DEFAULT, 0);
        VALUES_BY_PRIORITY.put(Priority.VERY_LOW, 1);
        VALUES_BY_PRIORITY.put(Priority.HIGHEST, 2);
        // The reverse table is built from the forward one, so only the puts above define the
        // codes.
        for (Priority priority : (Set<Priority>) VALUES_BY_PRIORITY.keySet()) {
            PRIORITIES_BY_VALUE.append(((Integer) VALUES_BY_PRIORITY.get(priority)).intValue(), priority);
        }
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) PRIORITIES_BY_VALUE.get(value);
        if (priority != null) {
            return priority;
        }
        // Only codes 0, 1 and 2 resolve. For example, 5 is absent and throws.
        throw new IllegalArgumentException(StringConcat.join(value, "Unknown Priority for value "));
    }

    public static int toIntValue(Priority priority) {
        Integer num = (Integer) VALUES_BY_PRIORITY.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Reached for null or for any Priority that the static block did not put.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
