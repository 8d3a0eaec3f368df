/*
 * Print port that takes a string of text and reports success or failure as a PaymentResult.
 */
package receipts;

import pos.payment.result.PaymentResult;

public interface Printer {
    PaymentResult<String> getDocument(String id);
}
