/*
 * Maps reconciliation kinds to the JSON keys that name them.
 */
package app.response;

public enum ReconciliationType {
    ACQUIRER("AcquirerReconciliation"),
    SALE("SaleReconciliation"),
    UNKNOWN("Unknown");

    private final String jsonKey;

    ReconciliationType(String jsonKey) {
        this.jsonKey = jsonKey;
    }

    /**
     * Match is exact and case-sensitive: saleReconciliation or null both give UNKNOWN, since
     * equals is called on the stored key.
     */
    public static ReconciliationType fromJsonKey(String jsonKey) {
        for (ReconciliationType storeStatus : values()) {
            if (storeStatus.jsonKey.equals(jsonKey)) {
                return storeStatus;
            }
        }
        return UNKNOWN;
    }

    public String getJsonKey() {
        return jsonKey;
    }
}
