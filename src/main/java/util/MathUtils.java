/*
 * Small static helpers for turning typed or server text into numbers, colours and keys, with a few
 * toolbar and keyboard shortcuts. Most parsing never throws: null, empty or unreadable text
 * becomes 0. The zero checks go through ValueUtils.isZero, so "zero" means whatever tolerance that
 * method applies rather than an exact ==.
 */
package util;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ui.dialogs.KeyboardHelper;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Comparator;

import util.values.ValueUtils;

/**
 * Number and text helpers of the app.
 */
public class MathUtils {

    /**
     * Rounds half up to the given number of decimal places.
     */
    public static double round(double value, int places) {
        // Going through Double.toString rounds the printed decimal, not the binary value. For
        // example 2.675 with 2 places gives 2.68, where new BigDecimal(2.675) would give 2.67.
        return new BigDecimal(Double.toString(value))
                .setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static void setActionBarTitle(ActionBar actionBar, String title) {
        actionBar.setTitle(title);
    }

    public static void hideKeyboard(Context context, View view) {
        new KeyboardHelper().hideKeyboard(context, view);
    }

    public static boolean isZero(double value) {
        return ValueUtils.isZero(value);
    }

    /**
     * A quantity that is given and not zero.
     */
    public static boolean isSet(Double value) {
        // A null (absent) value and a zero value both count as not set.
        return value != null && !isZero(value);
    }

    /**
     * An amount typed with a decimal comma or point; empty or unreadable text gives 0.
     */
    public static double parseAmount(String value) {
        try {
            // Only commas are swapped, so "2,50" gives 2.5. A text with both kinds of separator,
            // such as "1.234,5", becomes "1.234.5", fails to parse and gives 0. Null fails at trim
            // and also gives 0.
            return Double.parseDouble(value.trim().replace(',', '.'));
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public static double parse(String value) {
        return parseAmount(value);
    }

    public static String stripQuotes(String text) {
        // The length check keeps a lone quote character, which both starts and ends with a quote,
        // from reaching substring(1, 0) and throwing.
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    /**
     * A text of a key definition without surrounding blanks and quotes.
     */
    public static String normalize(String text) {
        return stripQuotes(text.trim());
    }

    /**
     * "RRGGBB" of a key definition as "#RRGGBB".
     */
    public static String toHexColor(String color) {
        // Text that already has the hash is returned unchanged, so calling this twice never gives
        // "##".
        return color.startsWith("#") ? color : "#" + color;
    }

    public static Integer[] boxIntegers(int[] values) {
        Integer[] boxed = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            boxed[i] = values[i];
        }
        return boxed;
    }

    public static int[] unboxIntegers(Integer[] values) {
        int[] unboxed = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            // Auto-unboxing throws NullPointerException if any element of the array is null.
            unboxed[i] = values[i];
        }
        return unboxed;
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
        // Each shift takes one byte, lowest first. For example "65280" (0x00FF00) gives "#00FF00",
        // and unreadable text parses to 0, which gives "#000000".
        return String.format("#%02X%02X%02X", bgr & 0xFF, (bgr >> 8) & 0xFF, (bgr >> 16) & 0xFF);
    }

    /**
     * A quantity that is left after a part was split off.
     */
    public static boolean hasRemaining(double quantity) {
        // The isZero check comes first so a tiny leftover from floating-point subtraction counts
        // as nothing left rather than as a positive remainder.
        return !isZero(quantity) && quantity > 0;
    }

    /**
     * Today as "d.M.yyyy H:mm", used in the notes of new bills.
     */
    public static String formatDate() {
        // A new formatter is made on each call and uses the device locale and the current time.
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
        // Unlike setActionBarTitle, this does nothing when the screen has no action bar instead of
        // throwing.
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
