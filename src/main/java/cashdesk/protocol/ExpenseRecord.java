/*
 * Reads an expense record from JSON; "ucetid", "vydajkaid" and "dl" are all required, and only the
 * "dl" text is exposed.
 */
package cashdesk.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpenseRecord {

  private final long accountId, expenseId;

  private final String expenseDetail;

  ExpenseRecord(JSONObject json) throws JSONException {
    accountId = json.getLong("ucetid");
    expenseId = json.getLong("vydajkaid");
    expenseDetail = json.getString("dl");
  }

  public String getExpenseDetail() {
    return expenseDetail;
  }

}
