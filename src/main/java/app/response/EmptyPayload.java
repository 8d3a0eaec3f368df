/*
 * Represents a payload with no fields; the JSON passed in is wrapped in a JsonReader but nothing
 * is read from it.
 */
package app.response;

import org.json.JSONObject;

import app.json.JsonReader;

public class EmptyPayload {
    private EmptyPayload() {
    }

    private EmptyPayload(JsonReader json) {
        this();
    }

    public EmptyPayload(JSONObject json) {
        this(new JsonReader(json));
    }
}
