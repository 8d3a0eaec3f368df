/*
 * Serializes an external ID and an amount into a JSON object. org.json drops the externalId key
 * when it is null and throws JSONException for a NaN or infinite amount.
 */
package app.json.request;

import org.json.JSONException;
import org.json.JSONObject;

import json.parse.JsonProvider;

public class ExternalAmountRequest implements JsonProvider {
  private final String externalId;
  private final double amount;

  public ExternalAmountRequest(String externalId, double amount) {
    this.externalId = externalId;
    this.amount = amount;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();
    obj.put("externalId", externalId);
    obj.put("amount", amount);
    return obj;
  }
}
