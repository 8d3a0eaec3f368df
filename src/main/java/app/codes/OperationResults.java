/*
 * Bundles four PaymentResult values from one operation and turns them into plain answers: whether
 * it completed, whether it was approved or confirmed, and which error code it carries. Callers may
 * read either the raw results or the boolean helpers.
 */
package app.codes;

import pos.payment.result.PaymentResult;

public class OperationResults {
    private final PaymentResult<Void> completion;
    private final PaymentResult<Boolean> approved;
    /**
     * Unlike the other results this one may be null; isConfirmed treats null as not confirmed.
     */
    private PaymentResult<Boolean> confirmed ;
    private final PaymentResult<ErrorCode> errorCode;

    public OperationResults(PaymentResult<Void> completion, PaymentResult<Boolean> approved, PaymentResult<Boolean> confirmed, PaymentResult<ErrorCode> NegativeObjectResult) {
        this.completion = completion;
        this.approved = approved;
        this.confirmed = confirmed;
        this.errorCode = NegativeObjectResult;
    }

    public PaymentResult<Boolean> getApproved() {
        return approved;
    }

    public PaymentResult<Void> getCompletion() {
        return completion;
    }

    public PaymentResult<Boolean> getConfirmed() {
        return confirmed;
    }

    public PaymentResult<ErrorCode> getErrorCode() {
        return errorCode;
    }

    public ErrorCode getErrorCodeOrUnknown() {
        // Falls back to UNKNOWN when the result carries no data, so callers need not check hasData
        // themselves.
        return errorCode.hasData() ? errorCode.getValue() : ErrorCode.UNKNOWN;
    }

    public boolean isCompleted() {
        return completion.isSuccess();
    }

    public boolean isApproved() {
        // hasData is checked first so getValue is read only when a value exists; no data counts as
        // not approved.
        return approved.hasData() && approved.getValue();
    }

    public boolean isConfirmed() {
        return confirmed != null && confirmed.hasData() && confirmed.getValue();
    }
}
