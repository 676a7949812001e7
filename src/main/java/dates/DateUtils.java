/*
 * Parses server timestamps in SERVER_FORMAT and writes Dates in DISPLAY_FORMAT for display, both
 * in English.
 */
package dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's timestamps and writes them for display.
 */
public class DateUtils {

    public static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DISPLAY_FORMAT = "dd MMM yyyy, hh:mm a";

    public static Date parse(String text) throws ParseException {
        // A new formatter is built on each call, because SimpleDateFormat is not safe to share
        // across threads.
        SimpleDateFormat format = new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH);
        // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling them
        // into the next year.
        format.setLenient(false);
        return format.parse(text);
    }

    public static String format(Date date) {
        // DISPLAY_FORMAT uses a 12-hour clock with a marker, so hour 14 shows as 02 with PM.
        return new SimpleDateFormat(DISPLAY_FORMAT, Locale.ENGLISH).format(date);
    }
}
