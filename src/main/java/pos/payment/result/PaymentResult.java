package pos.payment.result;

import app.result2.Result;
import app.result2.Status;

/**
 * Result of a payment communication that can either be a {@code SUCCESS}
 * or a {@code FAILURE} status.
 * <p>
 * Failure results hold a {@link PaymentErrorCode} value while
 * success results do not.
 */
public final class PaymentResult<T> extends Result<T> {

    /**
     * Null on success results and set on failures created through the factories.
     */
    private PaymentErrorCode errorCode;

    /**
     * Creates a new payment result.
     *
     * @param status       result status.
     * @param value        nullable success data.
     * @param errorCode    nullable error value.
     * @param message      optional message, may be null or empty.
     */
    private PaymentResult(Status status, T value,
                          PaymentErrorCode errorCode, String message) {
        super(status, value, message);
        this.errorCode = errorCode;
    }

    /**
     * Create new failed payment result with provided error.
     *
     * @param errorCode failure error.
     * @return result instance.
     */
    public static <T> PaymentResult<T> ofFailure(PaymentErrorCode errorCode) {
        // A failure without a message has a null message.
        return ofFailureMessage(errorCode, null);
    }

    /**
     * Create new failed payment result with provided error and message.
     *
     * @param errorCode failure status error.
     * @param message   description of the error or null.
     * @return result instance.
     */
    public static <T> PaymentResult<T> ofFailureMessage(
        PaymentErrorCode errorCode, String message) {

        // Failure results never carry data.
        return new PaymentResult<>(Status.FAILURE, null, errorCode, message);
    }

    /**
     * Create new success result with provided data.
     *
     * @param successData success data instance.
     * @return result instance.
     */
    public static <T> PaymentResult<T> ofSuccess(T successData) {
        return ofSuccessMessage(successData, null);
    }

    /**
     * Create new success result with provided data and message.
     *
     * @param successData nullable success data.
     * @param message     optional message, may be null or empty.
     * @return result instance.
     */
    public static <T> PaymentResult<T> ofSuccessMessage(
        T successData, String message) {

        return new PaymentResult<>(Status.SUCCESS, successData, null, message);
    }

    /**
     * Takes error from this result and creates failure result
     * with given success data type.
     * <p>
     * This can only be done on failure results, use {@code isFailure()}
     * to verify this before using it.
     *
     * @param <R> success data type.
     * @return failed result instance.
     * @throws AssertionError if result is not a failure with an error code.
     */
    public <R> PaymentResult<R> convertToFailure() {
        // The message is carried over, but the value type is changed to R because failures hold no
        // data.
        if (isFailure() && errorCode != null) {
            return ofFailureMessage(errorCode, message);
        }
        throw new AssertionError("Cannot convert success to FAILURE result. " +
            "Please check result with 'isFailure()' first.");
    }

    /**
     * Error code associated with this result.
     * Present only on failed results, use {@code getStatus()}
     * to verify this before using it.
     *
     * @return error code value.
     * @throws AssertionError if result is success or has no error code.
     */
    public PaymentErrorCode getErrorCode() {
        // A failure created with a null code also throws here, so toString on that failure throws
        // too.
        if (isSuccess() || errorCode == null) {
            throw new AssertionError("Cannot return failure error from SUCCESS result. " +
                "Please check result with 'getStatus()' first.");
        }
        return errorCode;
    }

    @Override
    public String toString() {
        // For example, a success holding 5 with message "ok" prints as [SUCCESS(5):ok].
        final String successStr = isSuccess() && hasData()
            ? "(" + getSuccessData().toString() + ")" : "";
        // For example, a failure coded POS_PAYMENT_BUSY with no message prints as
        // [FAILURE(POS_PAYMENT_BUSY)].
        final String errorStr = isFailure() ? "(" + getErrorCode() + ")" : "";
        final String messageStr = hasMessage() ? ":" + getMessage() : "";
        return "[" + getStatus() + successStr + errorStr + messageStr + "]";
    }
}
