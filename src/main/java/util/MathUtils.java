package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Amounts and quantities of the bills.
 */
public class MathUtils {

    public static boolean isZero(double value) {
        return Math.abs(value) < 0.00001;
    }

    public static double parseDouble(String value) {
        return ValueParser.parseDouble(value);
    }

    /**
     * A colour the server sends as a decimal number (blue, green, red from the high byte down) as
     * "#RRGGBB"; for example 255 gives "#FF0000".
     */
    public static String formatDecimal(String value) {
        long bgr = ValueParser.parseLong(value);
        return String.format("#%02X%02X%02X", bgr & 0xFF, (bgr >> 8) & 0xFF, (bgr >> 16) & 0xFF);
    }

    public static double round(double value, int places) {
        return new java.math.BigDecimal(Double.toString(value)).setScale(places, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A quantity that is left after a part was split off.
     */
    public static boolean hasRemaining(double quantity) {
        return !isZero(quantity) && quantity > 0;
    }

    /**
     * Today as "d.M.yyyy H:mm", used in the notes of new bills.
     */
    public static String formatDate() {
        return new SimpleDateFormat("d.M.yyyy H:mm", Locale.getDefault()).format(new Date());
    }
}
