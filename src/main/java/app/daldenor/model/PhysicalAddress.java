/*
 * Holds an address and serializes it on demand under the eKasa location key names.
 */
package app.daldenor.model;

import json.parse.JsonProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cash register's address as the eKasa device's location JSON holds it.
 */
public class PhysicalAddress implements JsonProvider {
    private final String street;
    private final String buildingNumber;
    private final String city;
    private final String postalCode;
    private final String registrationNumber;

    public PhysicalAddress(String street, String buildingNumber, String city, String postalCode, String registrationNumber) {
        this.street = street;
        this.buildingNumber = buildingNumber;
        this.city = city;
        this.postalCode = postalCode;
        this.registrationNumber = registrationNumber;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // With org.json, put with a null value leaves the key out, so a null city gives JSON with
        // no municipality key.
        return new JSONObject().put("streetName", street).put("buildingNumber", buildingNumber).put("municipality", city)
                .put("postalCode", postalCode).put("propertyRegistrationNumber", registrationNumber);
    }
}
