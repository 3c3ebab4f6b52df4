package util;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Local date and time texts for forecast steps and stored timestamps.
 */
public final class TimeFormat {
    private TimeFormat() {
    }

    /** Weekday, date and time of a forecast step, e.g. "Wed, Dec 16, 07:00". */
    public static String format(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_TIME);
    }

    /** Date with year and time of a stored timestamp. */
    public static String formatTimestamp(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                | DateUtils.FORMAT_SHOW_TIME);
    }
}
