package app.json2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Obiekty są serializowalne do JSONa.
 */
public interface JsonSerializable {
    /**
     * Serializuj obiekt do JSONa.
     *
     * @return Obiekt JSON
     * @throws JSONException Błąd generowania JSONa
     */
    JSONObject toJson() throws JSONException;
}
