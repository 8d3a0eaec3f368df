/*
 * Reads the integer under "data" once, at construction; getInt throws JSONException when that key
 * is missing or not a number, and no response is built then.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to SetSecurityCode: the server's number in "data", mixed into the client's nonce.
 */
public class IndexResponse {
    private final int value;

    public IndexResponse(JSONObject json) throws JSONException {
        this.value = json.getInt("data");
    }

    public int getValue() {
        return value;
    }
}
