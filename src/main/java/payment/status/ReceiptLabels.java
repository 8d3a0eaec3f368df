/*
 * Supplies the header and footer text placed in the status report's header row.
 */
package payment.status;

public interface ReceiptLabels {

    String getHeader();

    String getFooter();
}
