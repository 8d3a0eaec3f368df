/*
 * Keeps the type and text unchanged and builds a fresh JSON object from them on every buildJson
 * call.
 */
package payload;

import org.json.JSONException;
import org.json.JSONObject;

import app.error2.ServerException;

/**
 * Body of SetData: the data type ("typ") and its XML.
 */
public class DataUpdate {
    private final String type;
    private final String data;

    public DataUpdate(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public JSONObject buildJson() throws ServerException {
        try {
            // A null type or data leaves its key out, as put with a null value drops the mapping.
            return new JSONObject().put("typ", type).put("data", data);
        } catch (JSONException e) {
            throw new ServerException(-10005, "Failed to create request data.", e);
        }
    }
}
