package app.payment;

import app.receipt.CurrencyReceipt;
import app.receipt.PaymentEntry;
import app.receipt.ReceiptInfo;
import app.receipt.ReceiptMetadata;

import java.util.List;

import pos.payment.result.PaymentResult;

/**
 * Abstraction of daldeNor communication
 */
public interface PaymentGateway {
	/**
	 * Posle vyplnenú platbu pre registračnú pokladňu.
	 * @param receipt platba
	 * @param taxItems položky daní
	 * @return potvrdenie
	 */
	PaymentResult<ReceiptMetadata> sendPaymentWithItems(CurrencyReceipt receipt,
														List<? extends ReceiptInfo> taxItems,
														String purpose,
														String reference,
														List<PaymentEntry> items);

	/**
	 * Posle vyplnenú platbu pre registračnú pokladňu bez položiek.
	 * @param receipt platba
	 * @return potvrdenie
	 */
	PaymentResult<ReceiptMetadata> sendPayment(CurrencyReceipt receipt);

	/**
	 * Dohľadá doklad podľa jeho čísla.
	 * @param number číslo dokladu
	 * @return doklad
	 */
	PaymentResult<String> getDocument(String number);

	/**
	 * @return potvrdenie
	 */
	PaymentResult<ReceiptMetadata> getPendingInvoice();

	/**
	 * @return true, if daldeNor is available
	 */
	boolean isAvailable();
}
