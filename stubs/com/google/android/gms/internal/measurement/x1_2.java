// Stand-in for a string-building helper that the build of the original app outlined into a
// class of play-services-measurement (not served here); the callers use it to join a message and a value.
package com.google.android.gms.internal.measurement;

public final class x1_2 {
    private x1_2() {
    }

    /** The message followed by the number, e.g. f(7, "Unknown Priority for value ") = "Unknown Priority for value 7". */
    public static String f(int value, String message) {
        return message + value;
    }

    /** Appends both texts to the builder and returns its text. */
    public static String j(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
