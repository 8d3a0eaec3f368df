/*
 * Builds the totals request body fresh on each call; unlike PaymentRequest the id arrives already
 * as text, so the caller chooses its format.
 */
package request;

import app.json.JsonSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A PAPAYA /terminal/totals request: its id, whether the day's totals are asked for, and whether
 * the terminal prints them.
 */
public class TotalsRequest implements JsonSource {
    private final String uuid;
    private final boolean daily;
    private final boolean print;

    public TotalsRequest(String uuid, boolean daily, boolean print) {
        this.uuid = uuid;
        this.daily = daily;
        this.print = print;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // A null uuid leaves its key out, while both flags are always written.
        return new JSONObject().put("uuid", uuid).put("daily", daily).put("print", print);
    }
}
