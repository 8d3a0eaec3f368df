/*
 * Static helpers that compare nullable integers, test and parse doubles, and move a Date to the
 * first or last millisecond of its day in the default time zone. requireToday uses the
 * start-of-day form to check that a date is on the current day.
 */
package util.values;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ValueUtils {
    /**
     * True when exactly one argument is null, or when both are non-null and unequal; two nulls
     * count as equal.
     */
    public static boolean isDifferent(Integer a, Integer b) {
        return a == null && b != null ||
               a != null && !a.equals(b);
    }

    public static Date endOfDay(Date date) {
        // 23:59:59.999 is the last millisecond of the same calendar day.
        return setTime(date, 23, 59, 59, 999);
    }

    public static Date startOfDay(Date date) {
        return setTime(date, 0, 0, 0, 0);
    }

    public static boolean isNegative(double value) {
        // Double.compare ranks -0.0 below 0.0, so -0.0 counts as negative; NaN ranks above every
        // value and gives false.
        return Double.compare(value, 0) < 0;
    }

    private static boolean isToday(Date date) {
        Date today = startOfDay(new Date());
        Date otherDay = startOfDay(date);
        // Comparing the start-of-day instants makes any two times on the same local day equal.
        return today.getTime() == otherDay.getTime();
    }

    public static boolean isNumeric(String value) {
        // Accepts whatever Double.parseDouble accepts, such as "1e3", "NaN" or text with
        // surrounding whitespace; null raises NullPointerException, which is not caught here.
        try {
            //noinspection ResultOfMethodCallIgnored
            Double.parseDouble(value);
            return true;
        }
        catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isZero(double value) {
        // The second comparison is needed because Double.compare treats -0.0 and 0.0 as different;
        // NaN gives false.
        return Double.compare(value, 0) == 0 ||
               Double.compare(value, -0.0) == 0;
    }

    public static double parseDoubleOrZero(String value) {
        double result = 0.0;

        // Null, empty text and a lone minus sign all return 0.0.
        if (value != null && !value.isEmpty() && !value.equals("-")) {
            // A decimal comma becomes a point, and a leading zero is added: ",5" becomes "0.5",
            // and "-,25" becomes "-.25" and then "-0.25".
            String valid = value.replace(',', '.');
            if (valid.startsWith("."))
                valid = "0" + valid;

            if (valid.startsWith("-."))
                valid = "-0." + valid.substring(2);

            try {
                // Text that still fails to parse, such as "1,2,3" turned into "1.2.3", leaves the
                // result at 0.0.
                result = Double.parseDouble(valid);
            }
            catch (NumberFormatException ignored) {
            }
        }
        return result;
    }
    private static Date setTime(Date date, int hourOfDay, int minute, int second, int milis) {
        // Uses the default time zone, so the day boundaries follow the device's zone.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, milis);
        return calendar.getTime();
    }

    public static void requireToday(Date receiptDate) {
        // Throws unless receiptDate falls on the current local day.
        if (!isToday(receiptDate))
            throw new IllegalStateException("Payment date does not match today's daily balance date");
    }
}
