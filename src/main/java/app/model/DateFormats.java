package app.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Provides date/time formats used by the application.
 */
public class DateFormats {

    /** The date format ordered as {@code dd.MM.yyyy}. */
    public static final DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /** The compact date/time format {@code yyyyMMdd_HHmm}. */
    public static final DateFormat fileStampFormat = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault());

    /** The date/time format ordered as {@code dd.MM.yyyy HH:mm}. */
    public static final DateFormat dateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());

    /** The formatted text of a fixed date. */
    public static final String fixedDateText = DateFormats.dateFormat.format(new Date(1720738564031L));
}
