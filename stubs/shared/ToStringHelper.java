// Stand-in for Guava's MoreObjects.ToStringHelper.
package shared;

import com.google.android.gms.internal.measurement.K1_2;

public class ToStringHelper {
    public final String className;
    /** The first value holder (a K1_2), and the last one. */
    public final Object head = new K1_2(0, false);
    public Object tail = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (K1_2 holder = (K1_2) ((K1_2) head).s; holder != null; holder = (K1_2) holder.s) {
            builder.append(separator).append(holder.r);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
