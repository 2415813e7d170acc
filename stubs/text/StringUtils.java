// Stand-in for kotlin's StringsKt.contains.
package text;

public class StringUtils {
    public static boolean contains(String text, String part) {
        return text.contains(part);
    }
}
