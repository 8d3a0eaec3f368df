/*
 * Lists kinds of transactions, each with the set of error codes it requires and a flag saying
 * whether it is reportable. Three constructors fill the same two fields: from a set, from a single
 * code, or with an empty set.
 */
package app.codes;

import java.util.EnumSet;

public enum TransactionKind {
    DEPOSIT(ErrorCode.INITIAL_TRANSFER_REQUIRED, false),
    WITHDRAWAL(ErrorCode.DAILY_BALANCE_REQUIRED, false),
    INVOICE(false),
    INVOICE_POINT_OF_SALE(true),
    PAYMENT(false),
    PAYMENT_POINT_OF_SALE(true),
    BALANCE(ErrorCode.DAILY_BALANCE_REQUIRED, false),
    BALANCE_NO_ERROR(EnumSet.of(ErrorCode.DAILY_BALANCE_REQUIRED, ErrorCode.INITIAL_TRANSFER_REQUIRED), false),
    LAST_DOCUMENT(EnumSet.of(ErrorCode.DAILY_BALANCE_REQUIRED, ErrorCode.INITIAL_TRANSFER_REQUIRED), false),
    POINT_OF_SALE(true),
    /**
     * Requires every ErrorCode constant, OK and UNKNOWN included.
     */
    LOCATION(EnumSet.allOf(ErrorCode.class),false);

    private EnumSet<ErrorCode> requiredErrors;

    private boolean reportable;

    TransactionKind(EnumSet<ErrorCode> errorCodes, boolean reportable) {
        this.requiredErrors = errorCodes;
        this.reportable = reportable;
    }

    TransactionKind(ErrorCode error, boolean reportable) {
        this(EnumSet.of(error), reportable);
    }

    TransactionKind(boolean reportable) {
        this(EnumSet.noneOf(ErrorCode.class), reportable);
    }

    /**
     * Returns the constant's own set rather than a copy, so a change made through it is seen by
     * every later caller.
     */
    public EnumSet<ErrorCode> getRequiredErrors() {
        return requiredErrors;
    }

    public boolean isReportable() {
        return reportable;
    }
}
