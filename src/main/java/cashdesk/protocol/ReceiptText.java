/*
 * Wraps the required "text" string of a JSON object; a missing key throws JSONException.
 */
package cashdesk.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptText {

  private final String text;

  ReceiptText(JSONObject json) throws JSONException {
    text = json.getString("text");
  }

  public String getText() {
    return text;
  }

}
