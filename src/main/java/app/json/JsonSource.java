/*
 * Declares the one method by which an object turns itself into a JSONObject.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSource {
	public JSONObject toJson() throws JSONException;
}
