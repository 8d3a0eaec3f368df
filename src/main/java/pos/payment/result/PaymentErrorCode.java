package pos.payment.result;

/**
 * Payment error code.
 */
public enum PaymentErrorCode {
    /**
     * Declaration order fixes ordinal values, so add new codes at the end if ordinals are stored.
     */
    INTERNAL_ERROR,
    POS_COMMUNICATION_ERROR,
    POS_COMMUNICATION_INTERRUPTED,
    POS_CONNECTION_ERROR,
    POS_CONNECTION_TIMEOUT,
    POS_PAYMENT_CANCELLED,
    POS_PAYMENT_BUSY,

    DALDENOR_COMMUNICATION_ERROR,
    DALDENOR_COMMUNICATION_INTERRUPTED,
    DALDENOR_CONNECTION_ERROR,
    DALDENOR_CONNECTION_TIMEOUT,
    DALDENOR_UPLOAD_UNCONFIRMED,
    DALDENOR_PRINTER_ERROR,
    DALDENOR_PAPER_OUT,

    DATASNAP_COMMUNICATION_ERROR,
    DATASNAP_COMMUNICATION_INTERRUPTED,
    DATASNAP_CONNECTION_ERROR,
    NETWORK_CALL_ERROR,
    NON_PROCESSED_PAYMENT_PENDING,
    NON_PROCESSED_BILL_PENDING,
    DATASNAP_BILL_ALREADY_HANDLED,
    DATASNAP_INITIAL_DEPOSIT_REQUIRED_ERROR;


    /**
     * Check if this error code is one of the e-kasa communication or connection errors.
     *
     * @return {@code true} if this error code is marked as a 'retryable' one.
     */
    public boolean isRetryable() {
        // Only e-kasa communication and connection errors are retryable; upload, printer and paper
        // errors are not, and neither is any POS or DataSnap code.
        switch (this) {
            case DALDENOR_COMMUNICATION_ERROR:
            case DALDENOR_COMMUNICATION_INTERRUPTED:
            case DALDENOR_CONNECTION_ERROR:
            case DALDENOR_CONNECTION_TIMEOUT:
                return true;

            default:
                return false;
        }
    }
}
