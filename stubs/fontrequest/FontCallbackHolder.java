// Stand-in for androidx.core's font callback holder.
package fontrequest;

public class FontCallbackHolder {
    /** The FontCallback, or null once cleared. */
    public Object callback;
}
