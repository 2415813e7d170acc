package app.ui;

import android.content.Context;

import is.dorrezo.einkaklubburinn.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date time utilities
 */
public abstract class DateTimeUtils {

    public static final Locale ICELANDIC_LOCALE;

    static {
        // The toString result is discarded; the call has no effect on the locale.
        DateTimeUtils.class.toString();
        ICELANDIC_LOCALE = new Locale("is");
    }

    /**
     * @param startToFinish Whether to keep the full formatted date; otherwise the last five characters are cut off
     * @param time Millis
     * @return Formatted date
     */
    public static String formatDate(final boolean startToFinish, final long time) {

        final String format = DateFormat.getDateInstance(1, DateTimeUtils.ICELANDIC_LOCALE).format(new Date(time));

        // Dropping the last five characters assumes the format ends in a four-digit year plus one
        // separator; a formatted string shorter than five characters throws.
        return !startToFinish ? format.substring(0, format.length() - 5) : format;
    }

    /**
     * Format seconds
     *
     * @param context Context
     * @param sec Seconds
     * @return Formatted string
     */
    public static String formatSeconds(final Context context, final int sec) {

        // Only the seconds within the minute are kept; for example 125 gives 5. A negative sec
        // gives a negative remainder.
        final int n = sec % 60;

        // Values below 10 use the string resource, which presumably pads them to two digits.
        return (n < 10) ? context.getString(R.string.two_digit_number, Integer.valueOf(n)) : String.valueOf(n);
    }
}
