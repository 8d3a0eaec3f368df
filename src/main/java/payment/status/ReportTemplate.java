/*
 * Supplies the section titles and row formats that StatusReporter uses to lay out its status,
 * host, terminal, footer and receipt rows.
 */
package payment.status;

public interface ReportTemplate {

    String getHostTitle();

    String getReceiptTitle();

    String getTerminalTitle();

    String getStatusTitle();

    String formatHostRow(String errorCode, String description);

    String formatTerminalRow(boolean completed, String description);

    String formatReceiptRow(boolean confirmed, String description);

    String formatHeaderRow(String footerLabel, String description);

    String formatFooterRow(boolean success, String description);
}
