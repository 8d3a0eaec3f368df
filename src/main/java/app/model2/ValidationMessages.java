/*
 * Carries a warning and an error string read from the "warning" and "error" keys of JSON. As
 * ModelMeta it reports only the error as its message, and the warning is kept but not returned.
 */
package app.model2;

import org.json.JSONObject;

import field.ModelMeta;
import json.parse.JsonReader;

public class ValidationMessages implements ModelMeta {

	private final String warning;
	private final String error;


	public ValidationMessages(String warning, String error) {
		this.warning = warning;
		this.error = error;
	}

	@Override
	public String getMessage() {
		return error;
	}

	public ValidationMessages(JSONObject json) {
		this(new JsonReader(json));
	}

	ValidationMessages(JsonReader json) {
		this(
				json.readStringOrNull("warning"),
				json.readStringOrNull("error")
		);
	}

}
