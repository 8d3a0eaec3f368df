/*
 * putOpt leaves the key out when the flag is null, giving {}; otherwise the body is
 * {"hideFrontActivity": true} or {"hideFrontActivity": false}.
 */
package app.json.request;

import org.json.JSONException;
import org.json.JSONObject;

import json.parse.JsonProvider;

public class HideFrontRequest implements JsonProvider {
  private final Boolean hideFrontActivity;

  public HideFrontRequest(Boolean hideFrontActivity) {
    this.hideFrontActivity = hideFrontActivity;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();

    obj.putOpt("hideFrontActivity", hideFrontActivity);

    return obj;
  }
}
