/*
 * Interval report request that sends both bounds as formatted date strings under "datumod" and
 * "datumdo".
 */
package cashdesk.protocol;

import app.receipt.ReportType;

import java.util.Date;
import java.util.Map;

public class IntervalRequest extends BaseRequest {

  private String fromDate, toDate;

  private IntervalRequest(String fromDate, String toDate) {
    super(ReportType.INTERVAL);
    this.fromDate = fromDate;
    this.toDate = toDate;
  }

  public IntervalRequest(Date fromDate, Date toDate) {
    // Both dates are required here and are formatted once at construction; toParams always adds
    // both keys.
    this(ParamSource.DATE_FORMAT.format(fromDate), ParamSource.DATE_FORMAT.format(toDate));
  }

  @Override
  public Map<String, String> toParams() {
    final Map<String, String> result = super.toParams();
    result.put("datumod", fromDate);
    result.put("datumdo", toDate);
    return result;
  }

}
