/*
 * Maps integer status codes to named error constants, with zero for OK and negatives for specific
 * errors.
 */
package app.codes;

public enum ErrorCode {
    OK(0),
    DALDENOR_NOT_DEFINED(-1),
    DAILY_BALANCE_REQUIRED(-2),
    INITIAL_TRANSFER_REQUIRED(-3),
    UNKNOWN(Integer.MIN_VALUE);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public static ErrorCode fromCode(int code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        // Any code without its own constant, e.g. -7, falls through to UNKNOWN.
        return UNKNOWN;
    }
}
