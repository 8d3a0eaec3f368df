/*
 * One call that returns the info summary, or a failure, wrapped in a PaymentResult.
 */
package monitor;

import app.receipt.InfoSummary;

import pos.payment.result.PaymentResult;

/**
 * The carried-over amounts from the back office's info.
 */
public interface ConnectionMonitor {

    PaymentResult<InfoSummary> getInfo();
}
