/*
 * Request body that serializes to an empty JSON object, a new one on each call.
 */
package app.json.request;

import org.json.JSONObject;

import json.parse.JsonProvider;

public class EmptyRequest implements JsonProvider {

  @Override
  public JSONObject toJson() {
    return new JSONObject();
  }
}
