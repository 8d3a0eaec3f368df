/*
 * Groups an optional physical address, an optional GPS location and a free-text note. It
 * serializes only the parts that are set, delegating nested parts to their own toJson.
 */
package app.daldenor.model;

import json.parse.JsonProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceInfo implements JsonProvider {
    private final PhysicalAddress physicalAddress;
    private final GpsLocation gps;
    private final String other;

    public PlaceInfo(PhysicalAddress physicalAddress, GpsLocation gps, String other) {
        this.physicalAddress = physicalAddress;
        this.gps = gps;
        this.other = other;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        // Each part is checked for null, so a PlaceInfo with nothing set yields an empty JSON
        // object instead of keys with null values.
        if (physicalAddress != null) {
            json.put("physicalAddress", physicalAddress.toJson());
        }
        if (gps != null) {
            json.put("gps", gps.toJson());
        }
        if (other != null) {
            json.put("other", other);
        }
        return json;
    }

    public GpsLocation getGps() {
        return gps;
    }

    public String getOther() {
        return other;
    }

    public PhysicalAddress getPhysicalAddress() {
        return physicalAddress;
    }
}
