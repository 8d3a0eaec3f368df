/*
 * Adds a receipt number, slot count and code to the shared receipt details.
 */
package app.receipt;

public interface CurrencyReceipt extends ReceiptDetails {
    long getReceiptNumber();

    int getSlotCount();

    String getCode();
}
