package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.values.ValueUtils;

/**
 * Parses the text values of the server's data rows.
 */
public class ValueParser {

    /**
     * Empty or unparseable text gives 0.
     */
    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInt(String value) {
        return (int) parseLong(value);
    }

    public static double parseDouble(String value) {
        return ValueUtils.parseDoubleOrZero(value == null ? null : value.trim());
    }

    /**
     * Server date and time such as "24.12.2024 8:05:00"; null when the text is no such date.
     */
    public static Date parseDate(String value) {
        try {
            return new SimpleDateFormat("dd.MM.yyyy H:mm:ss", Locale.getDefault()).parse(value);
        } catch (NullPointerException | ParseException e) {
            return null;
        }
    }

    /**
     * A number that arrived as text and was read as 0 when absent: the fallback in that case.
     */
    public static double parseDouble(double value, double valueIfAbsent) {
        return ValueUtils.isZero(value) ? valueIfAbsent : value;
    }

    /**
     * An amount with two decimals and a dot, as the server reads it.
     */
    public static String formatAmount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    public static String formatId(Long id) {
        return id == null ? "" : Long.toString(id);
    }
}
