/*
 * Immutable holder for a single ReportType, set at construction and returned by getValue.
 */
package holder;

import app.receipt.ReportType;

public class ValueHolder {

    private final ReportType reportType;

    public ValueHolder(ReportType reportType) {
        this.reportType = reportType;
    }

    public ReportType getValue() {
        return reportType;
    }
}
