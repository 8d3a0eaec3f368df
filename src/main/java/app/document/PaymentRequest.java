/*
 * Immutable holder of where a cash register stands, filled once through the constructor and only
 * read afterwards; hasAddress tells a reader whether to use the address fields or the free text.
 */
package app.document;

/**
 * Location of the cash register sent to the device: an address, or a free text when hasAddress
 * is false.
 */
public class PaymentRequest {
    /**
     * Nothing ties the other fields to this flag: all seven are kept as passed, so address fields
     * may hold values when it is false.
     */
    private final boolean hasAddress;
    private final String street;
    private final String buildingNumber;
    private final String city;
    private final String postalCode;
    private final String registrationNumber;
    /**
     * Read in place of the address fields when hasAddress() returns false.
     */
    private final String locationText;

    public PaymentRequest(boolean hasAddress, String street, String buildingNumber, String city, String postalCode,
                          String registrationNumber, String locationText) {
        this.hasAddress = hasAddress;
        this.street = street;
        this.buildingNumber = buildingNumber;
        this.city = city;
        this.postalCode = postalCode;
        this.registrationNumber = registrationNumber;
        this.locationText = locationText;
    }

    public boolean hasAddress() {
        return hasAddress;
    }

    public String getStreet() {
        return street;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getLocationText() {
        return locationText;
    }
}
