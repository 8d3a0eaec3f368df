package payload;

import json.parse.JsonProvider;

import org.json.JSONObject;

/**
 * Json provider instance which returns an empty json object.
 */
public class EmptyPayload implements JsonProvider {
    /**
     * Used for calls that have no body; a new object is returned on every call, so callers may
     * change it freely.
     */
    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
