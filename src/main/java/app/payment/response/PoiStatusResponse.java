/*
 * Reads the POIStatus entry of a JSON object through a JsonReader into a PoiStatus and exposes it.
 * The public constructor wraps the object, and the private ones unpack and store it.
 */
package app.payment.response;

import app.json.JsonReader;
import app.response.PoiStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiStatusResponse {
    private final PoiStatus status;

    private PoiStatusResponse(JsonReader in) throws JSONException {
        this(in.getInvoice("POIStatus"));
    }

    private PoiStatusResponse(PoiStatus status) {
        this.status = status;
    }

    public PoiStatusResponse(JSONObject target) throws JSONException {
        this(new JsonReader(target));
    }

    public PoiStatus getStatus() {
        return status;
    }
}
