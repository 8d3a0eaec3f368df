/*
 * Parses a cash document from JSON into two ids, a header layout, an ordered list of line items
 * and seven summary strings.
 */
package cashdesk.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashDocument {

  private final long accountId, expenseId;

  private final ReceiptLayout header;

  private final List<ReceiptItem> items;

  private final Map<String, String> summary;

  CashDocument(JSONObject json) throws JSONException {
    accountId = json.getLong("ucetid");
    expenseId = json.getLong("vydajkaid");
    // ReceiptLayout takes the document object itself, so "du", "pokldoklad" and the optional
    // header and footer keys sit beside "polozky", not under a child object.
    header = new ReceiptLayout(json);
    final JSONArray itemsJson = json.getJSONArray("polozky");
    final int itemCount = itemsJson.length();
    items = new ArrayList<>(itemCount);
    for (int i = 0; i < itemCount; ++i) {
      items.add(parseItem(itemsJson.getJSONObject(i)));
    }

    // optString without a default yields an empty string for any absent summary key, so the map
    // always holds all seven keys.
    summary = new HashMap<>(7);
    summary.put("bezdph0", json.optString("bezdph0"));
    summary.put("bezdph1", json.optString("bezdph1"));
    summary.put("bezdph2", json.optString("bezdph2"));
    summary.put("dph1", json.optString("dph1"));
    summary.put("dph2", json.optString("dph2"));
    summary.put("sdph1", json.optString("sdph1"));
    summary.put("sdph2", json.optString("sdph2"));
  }

  private ReceiptItem parseItem(JSONObject json) throws JSONException {
    // For example {"text":"Thanks"} has no "typ" and becomes a TextItem named "Thanks" with zero
    // amounts.
    if (json.has("typ")) {
      return new ReceiptItem(json);
    } else {
      return new TextItem(json);
    }
  }

  public long getAccountId() {
    return accountId;
  }

  public List<ReceiptItem> getItems() {
    return Collections.unmodifiableList(items);
  }

  public ReceiptLayout getHeader() {
    return header;
  }

  public long getExpenseId() {
    return expenseId;
  }

  /**
   * Returns the internal map itself, unlike getItems, so changes made by a caller are seen by this
   * document.
   */
  public Map<String, String> getSummary() {
    return summary;
  }

}
