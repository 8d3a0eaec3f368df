/*
 * Reads a status reply: "code" is a required integer, while a missing "message" leaves an empty
 * string rather than null.
 */
package cashdesk.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusResponse {

  private int code;

  private String message;

  StatusResponse(JSONObject json) throws JSONException {
    code = json.getInt("code");
    message = json.optString("message");
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

}
