/*
 * Item that carries only a "text" value, stored as the name of a SIMPLE_TEXT item with zero
 * amounts.
 */
package cashdesk.protocol;

import app.receipt.ReceiptType;

import org.json.JSONException;
import org.json.JSONObject;

class TextItem extends ReceiptItem {

  TextItem(JSONObject json) throws JSONException {
    super(ReceiptType.SIMPLE_TEXT, json.getString("text"));
  }

}
