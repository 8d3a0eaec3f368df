/*
 * Keeps the masked card number read from the MaskedPan key of a JSON object.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonReader;

public class MaskedCard {

    private final String maskedPan;

    private MaskedCard(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    /**
     * Throws JSONException when MaskedPan is absent.
     */
    private MaskedCard(JsonReader json) throws JSONException {
        this(json.getJson().getString("MaskedPan"));
    }

    public MaskedCard(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }

    public String getMaskedPan() {
        return maskedPan;
    }
}
