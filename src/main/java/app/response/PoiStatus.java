/*
 * Keeps the PoiReady flag read from a JSON object.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonReader;

public class PoiStatus {

    private final boolean poiReady;

    private PoiStatus(boolean poiReady) {
        this.poiReady = poiReady;
    }

    /**
     * getBoolean throws JSONException when PoiReady is absent or is neither a boolean nor the
     * string true or false.
     */
    private PoiStatus(JsonReader json) throws JSONException {

        this(json.getJson().getBoolean("PoiReady"));
    }

    public PoiStatus(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }

    /**
     * @return Je připraven k přijímání platby?
     */
    public boolean isPoiReady() {
        return poiReady;
    }
}
