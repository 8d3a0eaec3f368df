/*
 * One line of a cash document, either parsed in full from JSON or created as a name-only entry.
 */
package cashdesk.protocol;

import app.receipt.ReceiptType;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptItem {

  private final String name, unit;

  private final double amount, unitPrice, totalPrice;

  private final ReceiptType type;

  private final int vatRate, vatIncluded;

  private final String zeroVatReason, refId;

  /**
   * Used for text-only lines such as TextItem; every price, count and VAT field is zero and unit,
   * reason and reference are null.
   */
  ReceiptItem(ReceiptType type, String name) {
    this.type = type;
    this.name = name;
    amount = 0;
    unit = null;
    unitPrice = 0;
    totalPrice = 0;
    vatRate = 0;
    vatIncluded = 0;
    zeroVatReason = null;
    refId = null;
  }

  /**
   * "typ", "nazov", "pocet", "cenamj", "cenaspolu" and "pdph" are required and throw JSONException
   * when absent; "mj", "dovodnulovadph" and "refid" become null when absent.
   */
  ReceiptItem(JSONObject json) throws JSONException {
    type = ReceiptType.fromCode(json.getString("typ"));
    name = json.getString("nazov");
    amount = json.getDouble("pocet");
    unit = json.optString("mj", null);
    unitPrice = json.getDouble("cenamj");
    totalPrice = json.getDouble("cenaspolu");
    vatRate = json.getInt("pdph");
    // An absent "hdph" defaults to 1, whereas the name-only constructor sets this field to 0.
    vatIncluded = json.optInt("hdph", 1);
    zeroVatReason = json.optString("dovodnulovadph", null);
    refId = json.optString("refid", null);
  }

  public double getAmount() {
    return amount;
  }

  public String getName() {
    return name;
  }

  public ReceiptType getType() {
    return type;
  }

  public double getTotalPrice() {
    return totalPrice;
  }

  public double getUnitPrice() {
    return unitPrice;
  }

  public String getRefId() {
    return refId;
  }

  public String getZeroVatReason() {
    return zeroVatReason;
  }

  public String getUnit() {
    return unit;
  }

  public int getVatRate() {
    return vatRate;
  }

  public int getVatIncluded() {
    return vatIncluded;
  }

}
