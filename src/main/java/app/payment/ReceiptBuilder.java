package app.payment;

import app.receipt.CurrencyReceipt;
import app.receipt.ReceiptMetadata;

/**
 * Creating objects and doing calculations on domain objects
 */
public interface ReceiptBuilder {
	/**
	 * Zostaví dátovú štruktúru predstavujúcu platbu.
	 * @param loanId id platby
	 * @return platba
	 */
	CurrencyReceipt buildPayment(long loanId);

	boolean hasInvoice(long orderId);

	/**
	 * The returned value is used as the id passed to buildPayment.
	 */
	long computeTotal(CurrencyReceipt receipt, ReceiptMetadata invoice);
}
