// Stand-in for Guava's MoreObjects.ToStringHelper.
package shared;

import holders.ValueHolder;

public class ToStringHelper {
    public final String className;
    /** The first value holder, and the last one. */
    public final Object head = new ValueHolder(0, false);
    public Object tail = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder holder = (ValueHolder) ((ValueHolder) head).next; holder != null; holder = (ValueHolder) holder.next) {
            // Prints values only; Guava prints name=value for named entries.
            builder.append(separator).append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
