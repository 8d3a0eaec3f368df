/*
 * Transfer receipt that stores a discount rate, paid flag, kind, description and category, and
 * works out its payment method from the shared amounts on each call.
 */
package app.receipt;

import java.util.Date;

public class TransferReceiptImpl extends AbstractReceipt implements TransferReceipt {
  private final double discountRate;
  private final boolean paid;
  private final TransferKind transferKind;
  private final String description;
  private TransferCategory transferType;

  public TransferReceiptImpl(
      long orderId,
      long sequence,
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
      double discountRate,
      boolean paid,
      TransferKind transferKind,
      String description,
      TransferCategory transferType) {
    // the order id comes first here, while the base class takes the sequence first
    super(sequence, orderId, issuedDate, quantity, pageCount, label, title, subtitle, vat, netAmount, grossAmount, discount, rounding, tax);
    this.discountRate = discountRate;
    this.paid = paid;
    this.transferKind = transferKind;
    this.description = description;
    this.transferType = transferType;
  }

  @Override
  public double getDiscountRate() {
    return this.discountRate;
  }

  /**
   * Computed on each call by ReceiptPaymentResolver from discount and rounding; for example,
   * discount 0 and rounding 0 give CASH.
   */
  @Override
  public ReceiptPaymentMethod getPaymentMethod() {
    return ReceiptPaymentResolver.resolvePaymentMethod(this);
  }

  @Override
  public TransferKind getTransferKind() {
    // The kind is stored separately from the category, and nothing here keeps the two consistent.
    return this.transferKind;
  }

  @Override
  public String getDescription() {
    return this.description;
  }

  /**
   * Returns the stored category, which is null if null was passed; TransferCategory.fromCode would
   * give DEFAULT instead.
   */
  @Override
  public TransferCategory getTransferType() {
    return this.transferType;
  }

  @Override
  public boolean isPaid() {
    return this.paid;
  }
}
