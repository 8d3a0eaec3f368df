/*
 * Converts between whole-second Unix timestamps and Date, passing null through both ways;
 * toTimestamp drops sub-second milliseconds by integer division.
 */
package dateutil;

import java.util.Date;

public class DateConverter {
    public static Date toDate(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        return new Date(timestamp * 1000L);
    }

    public static Long toTimestamp(Date date) {
        if (date == null) return null;
        return date.getTime() / 1000L;
    }
}
