/*
 * Keeps the "rawData" string of a JSON object alongside its ValidationMessages, passing the
 * JSONObject straight to ValidationMessages instead of creating a JsonReader here.
 */
package app.model2;

import org.json.JSONObject;

import field.BaseField;
import field.ModelMeta;

public class RawDataModel extends BaseField {

	private final String rawData;

	public RawDataModel(JSONObject json) {
		this(
				new ValidationMessages(json),
				json.optString("rawData")
		);
	}

	private RawDataModel(
			ModelMeta meta,
			String rawData
	) {
		super(meta);

		this.rawData = rawData;
	}

	public String getRawData() {
		return rawData;
	}
}
