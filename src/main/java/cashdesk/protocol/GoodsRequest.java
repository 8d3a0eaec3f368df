/*
 * Report request of the goods type with only the base parameters.
 */
package cashdesk.protocol;

import app.receipt.ReportType;

public class GoodsRequest extends BaseRequest {

  public GoodsRequest() {
    super(ReportType.GOODS);
  }

}
