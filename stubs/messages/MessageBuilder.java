// Stand-in for a string builder helper (Facebook Validate messages).
package messages;

public class MessageBuilder {
    public static String build(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
