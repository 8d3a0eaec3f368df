/*
 * Adds a footer field to the amount request JSON. putOpt skips the key when footer is null, so the
 * base payload is then sent unchanged.
 */
package payload;

import app.json.request.ExternalAmountRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class FooterPayload extends ExternalAmountRequest {
    private final String footer;

    public FooterPayload(String userId, double amount, String footer) {
        super(userId, amount);
        this.footer = footer;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.putOpt("footer", footer);
        return json;
    }
}
