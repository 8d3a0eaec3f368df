/*
 * Receipt that holds the shared details plus a receipt number, an item count and a currency code,
 * exposed through CurrencyReceipt.
 */
package app.receipt;

import java.util.Date;

public class ExtendedReceipt extends AbstractReceipt implements CurrencyReceipt {
  private final long receiptNumber;
  private final int itemCount;
  private final String currencyCode;

  public ExtendedReceipt(
      long sequence,
      long orderId,
      Date issuedDate,
      int quantity,
      int pageCount,
      String label,
      String title,
      String subtitle,
      double vat,
      double netAmount,
      double grossAmount,
      double discount,
      double rounding,
      double tax,
      long receiptNumber,
      int itemCount,
      String currencyCode) {
    // All fourteen shared values go up to AbstractReceipt in the order they arrive, and the three
    // extra values are stored after that.
    super(sequence, orderId, issuedDate, quantity, pageCount, label, title, subtitle, vat, netAmount, grossAmount, discount, rounding, tax);
    this.receiptNumber = receiptNumber;
    this.itemCount = itemCount;
    this.currencyCode = currencyCode;
  }

  @Override
  public long getReceiptNumber() {
    return this.receiptNumber;
  }

  /**
   * The slot count reported is the itemCount given to the constructor.
   */
  @Override
  public int getSlotCount() {
    return this.itemCount;
  }

  @Override
  public String getCode() {
    return this.currencyCode;
  }
}
