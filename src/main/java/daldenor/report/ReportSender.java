/*
 * Receives the finished report text from BalanceReport, which keeps only the returned message.
 */
package daldenor.report;

import pos.payment.result.PaymentResult;

public interface ReportSender {

    PaymentResult<String> getDocument(String date);
}
