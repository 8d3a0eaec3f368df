/*
 * Holds the start and end of a report interval, built by ReportPeriod and read by BalanceReport.
 */
package daldenor.report;

import java.util.Date;

public class DateRange {

    private final Date from;

    private final Date to;

    DateRange(Date aFrom, Date aTo) {
        from = aFrom;
        to = aTo;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }
}
