/*
 * Nests the place's own JSON under "location". The place must be non-null, because toJson
 * dereferences it.
 */
package app.json.request;

import org.json.JSONException;
import org.json.JSONObject;

import app.daldenor.model.PlaceInfo;

public class LocationRequest implements LocationRequestContract {
  private final PlaceInfo location;

  public LocationRequest(PlaceInfo location) {
    this.location = location;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();

    obj.put("location", location.toJson());

    return obj;
  }
}
