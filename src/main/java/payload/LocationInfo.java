/*
 * Serializes up to three forms of location into one JSON object.
 */
package payload;

import app.daldenor.model.GpsLocation;
import app.daldenor.model.PhysicalAddress;

import app.json.request.LocationRequestContract;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationInfo implements LocationRequestContract {
    private final PhysicalAddress physicalAddress;
    private final GpsLocation gps;
    private final String otherLocation;

    public LocationInfo(PhysicalAddress physicalAddress, GpsLocation gps, String otherLocation) {
        this.physicalAddress = physicalAddress;
        this.gps = gps;
        this.otherLocation = otherLocation;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Each key is added only when its value is non-null, and the keys can appear together.
        // All-null input yields an empty object, and nested objects come from each model's own
        // toJson.
        JSONObject json = new JSONObject();
        if (physicalAddress != null)
            json.put("physicalAddress", physicalAddress.toJson());
        if (gps != null)
            json.put("gps", gps.toJson());
        if (otherLocation != null)
            json.put("otherLocation", otherLocation);
        return json;
    }
}
