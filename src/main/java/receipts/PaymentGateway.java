/*
 * Card payment port: takes an order id and an amount string and yields a receipt header or a
 * failure.
 */
package receipts;

import app.receipt.ReceiptHeader;

import pos.payment.result.PaymentResult;

public interface PaymentGateway {
    PaymentResult<ReceiptHeader> pay(String id, String amount);
}
