// Stand-in for play-services' Preconditions.checkNotNull, as the measurement copy calls it.
package common;
public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
