package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The buyer named on an eKasa document.
 */
public interface Partner {
    JSONObject toJson() throws JSONException;
}
