/*
 * Derives report months and whole-month date ranges from a Gregorian calendar set to the current
 * moment. withMonth changes the shared calendar and returns the same object, so toDateRange must
 * be called after it. toDateRange must also run on a fresh instance each time, because both period
 * methods change the calendar in place.
 */
package daldenor.report;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class ReportPeriod {

    private final Calendar calendar;

    ReportPeriod() {
        this(new GregorianCalendar());
    }

    private ReportPeriod(Calendar aCalendar) {
        calendar = aCalendar;
    }

    /**
     * Used by withMonth before the month is set, so a month later in the year than the current one
     * is taken from the previous year.
     */
    private void rollBackYear() {
        int year = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.YEAR, year - 1);
    }

    /**
     * Sets the day to 1 and the time to 00:00:00.000. This must run before endOfPeriod, which
     * moves the same calendar.
     */
    private Date startOfPeriod() {
        setMinTime(calendar);

        return calendar.getTime();
    }

    /**
     * The last day follows the month set by withMonth, for example 28 for February in a non-leap
     * year, with the time 23:59:59.999.
     */
    private Date endOfPeriod() {
        setMaxTime(calendar);

        return calendar.getTime();
    }

    private boolean isMonthBefore(int month) {
        int reportMonth = calendar.get(Calendar.MONTH);

        return reportMonth < month;
    }

    private void setMaximum(Calendar calendar, int field) {
        calendar.set(field, calendar.getActualMaximum(field));
    }

    private void setMinimum(Calendar calendar, int field) {
        calendar.set(field, calendar.getActualMinimum(field));
    }

    private void setMaxTime(Calendar calendar) {
        setMaximum(calendar, Calendar.DATE);
        setMaximum(calendar, Calendar.HOUR_OF_DAY);
        setMaximum(calendar, Calendar.MINUTE);
        setMaximum(calendar, Calendar.SECOND);
        setMaximum(calendar, Calendar.MILLISECOND);
    }

    private void setMinTime(Calendar calendar) {
        setMinimum(calendar, Calendar.DATE);
        setMinimum(calendar, Calendar.HOUR_OF_DAY);
        setMinimum(calendar, Calendar.MINUTE);
        setMinimum(calendar, Calendar.SECOND);
        setMinimum(calendar, Calendar.MILLISECOND);
    }

    /**
     * Converts a 1-based month to the calendar's 0-based one: 1 becomes 0 and 12 becomes 11, while
     * 0 or 13 throws.
     */
    private int toCalendarMonth(int month) {
        int calendarMonth = month - 1;
        if (calendarMonth < 0 || 11 < calendarMonth) {
            throw new IllegalArgumentException("Invalid month number: " + month);
        }

        return calendarMonth;
    }

    DateRange toDateRange() {
        Date from = startOfPeriod();
        Date to = endOfPeriod();

        return new DateRange(from, to);
    }

    /**
     * Splits the month at the 15th: on 20 March it returns 3, on 10 March it returns 2, and on 10
     * January it returns 12.
     */
    public int reportMonth() {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH); // month starts from 0.

        if (day > 15) {
            // present month.
            return month + 1;
        } else {
            // previous month; in January that is December.
            return month == 0 ? 12 : month;
        }
    }

    /**
     * If today is in January and month 3 is asked for, 0 < 2 holds, so March of last year is used.
     * Asking for the current month keeps this year.
     */
    ReportPeriod withMonth(int month) {
        int calendarMonth = toCalendarMonth(month);
        if (isMonthBefore(calendarMonth)) {
            rollBackYear();
        }
        calendar.set(Calendar.MONTH, calendarMonth);

        return this;
    }
}
