/*
 * Builds a model from JSON by wrapping it in a JsonReader. That reader supplies the warning and
 * error messages through ValidationMessages and an optional "cash" entry, read as a FiscalDocument
 * and exposed through getCash.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

import app.daldenor.model.FiscalDocument;
import field.BaseField;
import field.ModelMeta;
import json.parse.JsonReader;

public class CashPaymentModel extends BaseField {

	private final FiscalDocument cash;

	public CashPaymentModel(JSONObject json) throws JSONException {
		this(new JsonReader(json));
	}

	private CashPaymentModel(JsonReader json) throws JSONException {
		this(new ValidationMessages(json), json.readOptionalDetail("cash"));
	}

	private CashPaymentModel(
			ModelMeta meta,
			FiscalDocument cash
	) {
		super(meta);
		this.cash = cash;
	}

	public FiscalDocument getCash() {
		return cash;
	}
}
