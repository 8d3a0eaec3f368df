/*
 * Builds a model from JSON through a JsonReader, taking warning and error messages via
 * ValidationMessages and an optional "location" entry read as a QueuedDocument, which the model
 * keeps in a final field.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

import app.daldenor.model.QueuedDocument;
import field.BaseField;
import field.ModelMeta;
import json.parse.JsonReader;

public class LocationModel extends BaseField {

	private final QueuedDocument location;

	public LocationModel(JSONObject json) throws JSONException {
		this(new JsonReader(json));
	}

	private LocationModel(JsonReader json) throws JSONException {
		this(new ValidationMessages(json), json.readOptionalBlock("location"));
	}

	private LocationModel(
			ModelMeta meta,
			QueuedDocument location
	) {
		super(meta);
		this.location = location;
	}
}
