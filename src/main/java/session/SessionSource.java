/*
 * Declares one loader that returns an InfoSummary wrapped in a PaymentResult.
 */
package session;

import app.receipt.InfoSummary;

import pos.payment.result.PaymentResult;

/**
 * The amounts carried over from the previous day, for prefilling a deposit.
 */
public interface SessionSource {

    PaymentResult<InfoSummary> loadSession();
}
