/*
 * Applies the same rule as ReceiptPaymentResolver, but for paid receipts and returning
 * PaymentMethod.
 */
package app.receipt;

import util.values.ValueUtils;

public final class TransferPaymentResolver {

  public static PaymentMethod resolvePaymentMethod(PaidReceipt receipt) {
    // A non-zero discount wins over rounding; discount 0 with rounding 0.05 gives CARD.
    if (!ValueUtils.isZero(receipt.getDiscount())) {
      return PaymentMethod.CHECK;
    } else if (!ValueUtils.isZero(receipt.getRounding())) {
      return PaymentMethod.CARD;
    } else {
      return PaymentMethod.CASH;
    }
  }
}
