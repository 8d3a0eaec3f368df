package json.parse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Objekty, ktore vedia vygenerovat vlastnu reprezentaciu v JSON formate.
 */
public interface JsonProvider {
    /**
     * Builds this object's JSON form; may throw while filling it.
     */
    JSONObject toJson() throws JSONException;
}
