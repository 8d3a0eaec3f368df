/*
 * Base for JSON payloads: toJson creates an empty object and lets subclasses fill it by overriding
 * addFields, which adds nothing here.
 */
package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload implements JsonSerializable {

    protected JsonPayload() {
    }

    protected void addFields(JSONObject fields) throws JSONException {
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject fields = new JSONObject();
        addFields(fields);
        return fields;
    }
}
