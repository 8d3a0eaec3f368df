/*
 * Builds a model from JSON through a JsonReader, taking warning and error messages via
 * ValidationMessages and an optional "document" entry read as an Invoice, which getDocument
 * returns.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

import app.invoice.Invoice;
import field.BaseField;
import field.ModelMeta;
import json.parse.JsonReader;

public class DocumentModel extends BaseField {

	private final Invoice document;
	private final Invoice[] lines;

	public DocumentModel(JSONObject json) throws JSONException {
		this(new JsonReader(json));
	}

	private DocumentModel(JsonReader json) throws JSONException {
		this(
				new ValidationMessages(json),
				json.readOptionalInfo("document"),
				null
		);
	}

	private DocumentModel(
			ModelMeta meta,
			Invoice document,
			Invoice[] lines
	) {
		super(meta);
		this.document = document;
		this.lines = lines;
	}

	public Invoice getDocument() {
		return document;
	}
}
