// Stand-in for the Date value encoder of Firebase's JSON encoder (a private class of JsonDataEncoderBuilder):
// encoding.EncoderConfig registers it for java.util.Date. Writes the date as an RFC 3339 string in UTC.
package encoding;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateEncoder implements com.google.firebase.encoders.ValueEncoder {
    @Override
    public void encode(Object obj, Object valueContext) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((ValueEncoderContext) valueContext).writeString(format.format((Date) obj));
    }
}
