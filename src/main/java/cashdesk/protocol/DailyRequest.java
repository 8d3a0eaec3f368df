/*
 * Daily report request whose number and date are both optional and are sent only when present.
 */
package cashdesk.protocol;

import app.receipt.ReportType;

import java.util.Date;
import java.util.Map;

public class DailyRequest extends BaseRequest {

  private final String number, date;

  private DailyRequest(String number, String date) {
    super(ReportType.DAILY);
    this.number = number;
    this.date = date;
  }

  public DailyRequest(String number, Date date) {
    // A null date stays null instead of being formatted, so toParams leaves "datum" out; new
    // DailyRequest(null, null) sends only the base parameters.
    this(number, date == null ? null : ParamSource.DATE_FORMAT.format(date));
  }

  @Override
  public Map<String, String> toParams() {
    final Map<String, String> result = super.toParams();
    if (number != null) {
      result.put("cislo", number);
    }
    if (date != null) {
      result.put("datum", date);
    }
    return result;
  }

}
