/*
 * Builds a model from JSON through a JsonReader, with messages via ValidationMessages and an
 * optional "merchant" entry read as MerchantInfo. Unlike the other models here, none of its
 * constructors declares JSONException.
 */
package app.model2;

import org.json.JSONObject;

import field.BaseField;
import field.ModelMeta;
import json.parse.JsonReader;
import fiscal.MerchantInfo;

public class MerchantModel extends BaseField {

	private final MerchantInfo merchant;

	public MerchantModel(JSONObject json) {
		this(new JsonReader(json));
	}

	private MerchantModel(JsonReader json) {
		this(new ValidationMessages(json), json.readOptionalUnit("merchant"));
	}

	private MerchantModel(
			ModelMeta meta,
			MerchantInfo merchant
	) {
		super(meta);
		this.merchant = merchant;
	}
}
