/*
 * Holds character-size settings read from JSON: a default size, a set of supported sizes and the
 * raw "printLineLengthsByCharSizes" object. The public constructor wraps the JSON in a JsonReader,
 * which also supplies the ValidationMessages.
 */
package app.model2;

import java.util.Collections;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import field.BaseField;
import field.ModelMeta;
import json.parse.JsonReader;

public class CharSizeConfig extends BaseField {

	private final int defaultCharSize;

	private final Set<Integer> supportedCharSizes;

	private final JSONObject printLineLengthsByCharSizes;

	public CharSizeConfig(JSONObject json) throws JSONException {
		this(new JsonReader(json));
	}

	private CharSizeConfig(JsonReader json) throws JSONException {
		// getInt and getJSONObject throw JSONException when the key is missing or has the wrong
		// type, so both values are required.
		this(
				new ValidationMessages(json),
				json.getJson().getInt("defaultCharSize"),
				json.readIntSet("supportedCharSizes"),
				json.getJson().getJSONObject("printLineLengthsByCharSizes")
		);
	}

	private CharSizeConfig(
			ModelMeta meta,
			int defaultCharSize,
			Set<Integer> supportedCharSizes,
			JSONObject printLineLengthsByCharSizes
	) {
		super(meta);

		this.defaultCharSize = defaultCharSize;
		this.supportedCharSizes = supportedCharSizes;
		this.printLineLengthsByCharSizes = printLineLengthsByCharSizes;
	}

	public int getDefaultCharSize() {
		return defaultCharSize;
	}

	/**
	 * The stored object itself is returned, so changes made through it alter this config.
	 */
	public JSONObject getPrintLineLengthsByCharSizes() {
		return printLineLengthsByCharSizes;
	}

	/**
	 * Callers get a read-only view: they cannot change it, though it still reflects the stored
	 * set.
	 */
	public Set<Integer> getSupportedCharSizes() {
		return Collections.unmodifiableSet(supportedCharSizes);
	}
}
