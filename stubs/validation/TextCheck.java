// Stand-in for a blank-string check.
package validation;

public class TextCheck {
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
