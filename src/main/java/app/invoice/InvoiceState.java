/*
 * Immutable record of a DocumentStatus, paid, fiscal and closed flags, a uuid and a status code,
 * with a lookup from numeric codes to statuses.
 */
package app.invoice;

public class InvoiceState {
    private final DocumentStatus documentStatus;
    private final boolean paid;
    private final boolean fiscal;
    private final boolean closed;
    private final String uuid;
    private final int statusCode;

    public InvoiceState(DocumentStatus documentStatus, boolean paid, boolean fiscal, boolean closed, String uuid, int statusCode) {
        this.documentStatus = documentStatus;
        this.paid = paid;
        this.fiscal = fiscal;
        this.closed = closed;
        this.uuid = uuid;
        this.statusCode = statusCode;
    }

    public enum DocumentStatus {
        NO_DOCUMENT(0),
        OPEN(1),
        PAYMENT(2),
        CLOSED(3),
        UNKNOWN(-1);

        private final int code;

        DocumentStatus(int code) {
            this.code = code;
        }

        /**
         * Linear scan over the constants: fromCode(2) gives PAYMENT, and an unmatched code such as
         * 7 gives UNKNOWN, as does -1.
         */
        public static DocumentStatus fromCode(int code) {
            for (DocumentStatus status : values()) {
                if (status.code == code) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Depends only on the closed flag, not on documentStatus.
     */
    public boolean isOpen() {
        return !closed;
    }
}
