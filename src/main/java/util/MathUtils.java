package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Comparator;

import androidx.appcompat.app.ActionBar;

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
     * A decimal text of the server ("12,5" or "12.5") as the plain number text "12.5".
     */
    public static String formatDecimal(String value) {
        return Double.toString(parseDouble(value));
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

    /**
     * Sorts list keys such as operation codes.
     */
    public static final Comparator<String> keyComparator = String::compareTo;

    /**
     * Shows the title and the up button of a screen's toolbar.
     */
    public static void setupActionBar(ActionBar actionBar, CharSequence title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
