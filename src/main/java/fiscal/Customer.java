/*
 * Maps each document-type constant to its two-letter code, with a reverse lookup that scans
 * values() in declaration order.
 */
package fiscal;

/**
 * eKasa document type, with the code that the device and its JSON use.
 */
public enum Customer {
    PLATOBNY_DOKLAD("PD"),
    UHRADA_FAKTURY("UF"),
    VKLAD("VK"),
    VYBER("VY");

    private final String type;

    Customer(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Takes the code; an unknown code or null throws IllegalArgumentException.
     */
    public static Customer fromString(String value) {
        for (Customer customer : values()) {
            // Matching is exact and case-sensitive, so "pd" is rejected.
            if (customer.type.equals(value)) {
                return customer;
            }
        }
        throw new IllegalArgumentException("Invalid value of Customer enum: " + value);
    }
}
