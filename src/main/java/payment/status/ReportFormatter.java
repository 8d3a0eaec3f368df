/*
 * Turns a payment result, or its error, into display text for reports.
 */
package payment.status;

import pos.payment.result.PaymentResult;

public interface ReportFormatter {

    <T> String formatResult(PaymentResult<T> result);

    <T> String formatError(PaymentResult<T> result);
}
