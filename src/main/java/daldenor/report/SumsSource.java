/*
 * Supplies the raw daily sums that TransferReport clamps and reorders.
 */
package daldenor.report;

import app.receipt.DailyBalance;

import pos.payment.result.PaymentResult;

public interface SumsSource {

    PaymentResult<DailyBalance> fetchSums();
}
