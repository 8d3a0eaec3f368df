package qualarix;

import org.json.JSONObject;

/**
 * One counter of the terminal's totals: count and amount, plus the extra (refund) count and amount.
 */
public class OrderRecord {
    private final JSONObject json;

    public OrderRecord(JSONObject json) {
        this.json = json;
    }

    public String getCount() {
        return json.optString("count", null);
    }

    public String getExtraCount() {
        return json.optString("extraCount", null);
    }

    public String getAmount() {
        return json.optString("amount", null);
    }

    public String getExtraAmount() {
        return json.optString("extraAmount", null);
    }
}
