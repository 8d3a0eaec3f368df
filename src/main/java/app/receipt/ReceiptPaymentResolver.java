/*
 * Derives a transfer receipt's payment method from its discount and rounding.
 */
package app.receipt;

import util.values.ValueUtils;

public final class ReceiptPaymentResolver {

  public static ReceiptPaymentMethod resolvePaymentMethod(TransferReceipt receipt) {
    // Discount is checked first, so discount 2 with rounding 0.01 gives CHECK. Only discount 0
    // with rounding 0 gives CASH.
    if (!ValueUtils.isZero(receipt.getDiscount())) {
      return ReceiptPaymentMethod.CHECK;
    } else if (!ValueUtils.isZero(receipt.getRounding())) {
      return ReceiptPaymentMethod.CARD;
    } else {
      return ReceiptPaymentMethod.CASH;
    }
  }
}
