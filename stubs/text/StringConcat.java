// Stand-in for a library's string-building helper (play-services-measurement's, not served here); the callers use
// it to join a message and a value.
package text;

public final class StringConcat {
    private StringConcat() {
    }

    /** The message followed by the number, e.g. join(7, "Unknown Priority for value ") = "Unknown Priority for value 7". */
    public static String join(int value, String message) {
        return message + value;
    }

    /** Appends both texts to the builder and returns its text. */
    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
