/*
 * Nests the payment's own JSON under data, beside the id in its text form and the print flag; a
 * JSONException from the payment passes through.
 */
package request;

import app.json.JsonSource;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A PAPAYA /terminal/pay request: its id, the payment and whether the terminal prints its slip.
 */
public class PaymentRequest implements JsonSource {
    private final UUID uuid;
    private final PaymentData data;
    private final boolean print;

    public PaymentRequest(UUID uuid, PaymentData data, boolean print) {
        this.uuid = uuid;
        this.data = data;
        this.print = print;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // uuid and data must be set, since both are dereferenced here.
        return new JSONObject().put("uuid", uuid.toString()).put("data", data.toJson()).put("print", print);
    }
}
