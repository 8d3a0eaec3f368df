/*
 * Reads an authorized amount and its currency from a JSON object into an immutable value.
 */
package app.response;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonReader;

public class AmountInfo {

    private final BigDecimal amount;
    private final String currency;

    private AmountInfo(BigDecimal amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    /**
     * The public JSONObject constructor wraps the object in a JsonReader and delegates here; a
     * missing Currency key makes getString throw JSONException.
     */
    private AmountInfo(JsonReader json) throws JSONException {
        this(json.getRequiredDecimal("AuthorizedAmount"),
                json.getJson().getString("Currency"));
    }

    public AmountInfo(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
