/*
 * Reads the four fields once in the constructor, so later edits to the JSON do not show, and keeps
 * them as text without parsing any number.
 */
package qualarix;

import org.json.JSONObject;

/**
 * One counter of the PAPAYA terminal's totals: the count and amount of its transactions and of
 * their extra (reversal) transactions, as text; absent values are null.
 */
public class OrderRecord {
    private final String count;
    private final String extraCount;
    private final String amount;
    private final String extraAmount;

    public OrderRecord(JSONObject json) {
        // The null fallback lets callers tell a missing field from an empty one; json itself must
        // not be null.
        this.count = json.optString("count", null);
        this.extraCount = json.optString("extraCount", null);
        this.amount = json.optString("amount", null);
        this.extraAmount = json.optString("extraAmount", null);
    }

    public String getCount() {
        return count;
    }

    public String getExtraCount() {
        return extraCount;
    }

    public String getAmount() {
        return amount;
    }

    public String getExtraAmount() {
        return extraAmount;
    }
}
