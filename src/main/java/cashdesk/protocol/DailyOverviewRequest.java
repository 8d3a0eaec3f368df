/*
 * Report request of the daily overview type, adding no parameters beyond the base ones.
 */
package cashdesk.protocol;

import app.receipt.ReportType;

public class DailyOverviewRequest extends BaseRequest {

  public DailyOverviewRequest() {
    super(ReportType.DAILY_OVERVIEW);
  }

}
