package request;

import app.json.JsonSource;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of POST /terminal/totals: the request id, daily totals or all, and whether the terminal
 * prints.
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
        return new JSONObject().put("uuid", uuid).put("daily", daily).put("print", print);
    }
}
