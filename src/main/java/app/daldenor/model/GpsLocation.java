/*
 * Wraps a pair of decimal coordinates read from the keys x and y of a JSONObject. toJson writes
 * them back under the same keys, so it reproduces the shape the location was parsed from.
 */
package app.daldenor.model;

import java.math.BigDecimal;

import json.parse.JsonProvider;
import json.parse.JsonReader;

import org.json.JSONException;
import org.json.JSONObject;

public class GpsLocation implements JsonProvider {
    private final BigDecimal xCoordinate;
    private final BigDecimal yCoordinate;

    /**
     * Private, so outside code can only create a location from JSON.
     */
    private GpsLocation(BigDecimal xCoordinate, BigDecimal yCoordinate) {
        this.xCoordinate = xCoordinate;
        this.yCoordinate = yCoordinate;
    }

    public GpsLocation(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }

    private GpsLocation(final JsonReader reader) throws JSONException {
        this(
                reader.readDecimal("x"),
                reader.readDecimal("y")
        );
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("x", xCoordinate);
        json.put("y", yCoordinate);
        return json;
    }
}
