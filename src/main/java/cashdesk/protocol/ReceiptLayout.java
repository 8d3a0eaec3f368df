/*
 * Holds receipt layout settings read from JSON: due days and copy count are required integers,
 * while header and footer text become null when absent.
 */
package cashdesk.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptLayout {

  private final int dueDays, receiptCopies;

  private final String footer, header;

  ReceiptLayout(JSONObject json) throws JSONException {
    dueDays = json.getInt("du");
    receiptCopies = json.getInt("pokldoklad");
    header = json.optString("hlavicka", null);
    footer = json.optString("paticka", null);
  }

  public int getDueDays() {
    return dueDays;
  }

  public int getReceiptCopies() {
    return receiptCopies;
  }

  public String getFooter() {
    return footer;
  }

  public String getHeader() {
    return header;
  }

}
