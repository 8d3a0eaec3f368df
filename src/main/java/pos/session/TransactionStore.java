/*
 * Per-shift storage of one payment bill, with load, save and an existence check.
 */
package pos.session;

import app.receipt.PaymentBill;
import pos.payment.result.PaymentResult;

public interface TransactionStore {
    PaymentResult<PaymentBill> load(long shiftId);
    PaymentResult<Void> save(long shiftId, PaymentBill bill);
    boolean exists(long shiftId);
}
