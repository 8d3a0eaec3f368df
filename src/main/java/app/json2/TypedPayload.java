package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Obiekt będący JSONem opakowanym w typ.
 */
public class TypedPayload extends app.json2.JsonPayload {
    private final String type;
    private final String data;
    private final JsonSerializable nestedPayload;

    /**
     * Opakuj JSONa podanego jako string w typ.
     *
     * @param type Typ payloadu.
     * @param data Payload jako string.
     */
    public TypedPayload(String type, String data) {
        this.type = type;
        this.data = data;
        this.nestedPayload = null;
    }

    @Override
    protected void addFields(JSONObject result) throws JSONException {
        super.addFields(result);
        result.put("typ", this.type);
        result.putOpt(
                "data",
                nestedPayload != null ? nestedPayload.toJson() : this.data);
    }
}
