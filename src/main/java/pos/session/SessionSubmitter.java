/*
 * Submits a finished receipt and reports the outcome as a PaymentResult.
 */
package pos.session;

import app.receipt.FullReceipt;
import pos.payment.result.PaymentResult;

public interface SessionSubmitter {
    PaymentResult<Void> submit(FullReceipt receipt);
}
