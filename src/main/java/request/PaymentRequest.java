package request;

import app.json.JsonSource;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Body of POST /terminal/pay: the request id, the payment and whether the terminal prints.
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
        return new JSONObject()
                .put("uuid", uuid.toString())
                .put("payment", data.toJson())
                .put("print", print);
    }
}
