// Stand-in for Glide's RequestManager as a merged runnable reads it (its lifecycle, to which it adds itself).
package com.bumptech.glide;
public class i_2 {
    public Lifecycle s;

    /** A lifecycle keeping its listeners. */
    public static class Lifecycle {
        public final java.util.Set<Object> listeners = new java.util.HashSet<>();

        public void d(Object listener) {
            listeners.add(listener);
        }
    }
}
