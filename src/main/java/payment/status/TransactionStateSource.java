/*
 * Supplies the current transaction ErrorCode, or a failure when it cannot be read.
 */
package payment.status;

import app.codes.ErrorCode;
import pos.payment.result.PaymentResult;

public interface TransactionStateSource {

    PaymentResult<ErrorCode> getTransactionState();
}
