/*
 * Minimal ReceiptMetadata carrying only okp, uuid and sequenceId, exposed as customer name,
 * payment note and sequence number.
 */
package app.invoice;

import app.receipt.ReceiptMetadata;

public class InvoiceSummary implements ReceiptMetadata {
    private final String okp;
    private final String uuid;
    private final Integer sequenceId;

    @Override
    public java.lang.Integer getSequenceNumber() {
        return sequenceId;
    }

    /**
     * No cashier code is held, so this and getCustomerCode always return null.
     */
    @Override
    public java.lang.String getCashierCode() {
        return null;
    }

    @Override
    public java.lang.String getCustomerName() {
        return okp;
    }

    @Override
    public java.lang.String getCustomerCode() {
        return null;
    }

    @Override
    public java.lang.String getPaymentNote() {
        return uuid;
    }

    public InvoiceSummary(
        String okp,
        String uuid,
        java.lang.Integer sequenceId
    ) {
        this.okp = okp;
        this.uuid = uuid;
        this.sequenceId = sequenceId;
    }
}
