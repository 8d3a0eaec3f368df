/*
 * Builds a print request body. put with a null printData removes that key in org.json, and putOpt
 * leaves out electronicReceipt when it is null, so both keys can be absent.
 */
package app.json.request;

import org.json.JSONException;
import org.json.JSONObject;

import json.parse.JsonProvider;

public class PrintDataRequest implements JsonProvider {
  private final String printData;
  private final Boolean electronicReceipt;

  public PrintDataRequest(String printData, Boolean electronicReceipt) {
    this.printData = printData;
    this.electronicReceipt = electronicReceipt;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject obj = new JSONObject();

    obj.put("printData", printData);
    obj.putOpt("electronicReceipt", electronicReceipt);

    return obj;
  }
}
