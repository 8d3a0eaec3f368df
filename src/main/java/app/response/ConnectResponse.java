/*
 * Wraps the reply JSON object unchanged and hands the same instance back from getJson.
 */
package app.response;

import org.json.JSONObject;

/**
 * Reply to SetData: the whole result object.
 */
public class ConnectResponse {
    private final JSONObject json;

    public ConnectResponse(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
