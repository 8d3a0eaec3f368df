/*
 * Supplies report texts as results. BalanceReport calls each method after its status check, and
 * the two dates bound an interval.
 */
package daldenor.report;

import java.util.Date;

import pos.payment.result.PaymentResult;

public interface ReportSource {

    PaymentResult<String> footer();

    PaymentResult<String> info();

    PaymentResult<String> header();

    PaymentResult<String> intervalBalance(Date from, Date to);

    PaymentResult<String> lastDocument();

    PaymentResult<String> dailyBalanceCopy(String number, Date date);

    PaymentResult<String> overviewBalance();
}
