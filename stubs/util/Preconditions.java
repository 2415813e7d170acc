// Stand-in for a library's null check (androidx.core.util.Preconditions.checkNotNull), as the emoji2 copy calls it.
package util;
public final class Preconditions {
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
