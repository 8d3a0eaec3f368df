/*
 * Pairs each transaction kind with its two-letter code, which getCode returns.
 */
package qualarix;

public enum TransactionType {
    CREATE("CP"),
    CANCEL("CC"),
    REFUND("CR");

    private final String code;

    TransactionType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
