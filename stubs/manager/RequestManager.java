// Stand-in for Glide's RequestManager as a merged runnable reads it (its lifecycle, to which it adds itself); the real lifecycle field is package-private.
package manager;

public class RequestManager {
    public Lifecycle lifecycle;

    /** A lifecycle keeping its listeners. */
    public static class Lifecycle {
        public final java.util.Set<Object> listeners = new java.util.HashSet<>();

        public void addListener(Object listener) {
            listeners.add(listener);
        }
    }
}
