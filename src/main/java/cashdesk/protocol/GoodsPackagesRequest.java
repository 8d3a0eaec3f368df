/*
 * Report request of the goods packages type with only the base parameters.
 */
package cashdesk.protocol;

import app.receipt.ReportType;

public class GoodsPackagesRequest extends BaseRequest {

  public GoodsPackagesRequest() {
    super(ReportType.GOODS_PACKAGES);
  }

}
