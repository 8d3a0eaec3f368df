/*
 * Runs one payment at a time through a fixed chain. resolveDelivery requests a status, checks the
 * shift gateway for a different pending payment, and loads the bill from local storage or a
 * DeliverySource. processPayment then saves the bill, gets a receipt number for card payments,
 * sends the receipt to the PaymentGateway, records it in the CashRegister and uploads it. The
 * payment in flight lives in the fields pendingPayment, paymentDetails, referenceNumber, uploader,
 * paymentId and paymentRecorded. When the gateway call fails these stay set, so forceUpload,
 * uploadPendingPayment or retrieveLastPayment can finish the same payment later; a completed run
 * clears all of them but paymentRecorded.
 */
package app.payment;

import app.codes.TransactionKind;
import app.dispatch.Dispatcher;
import app.dispatch.OperationType;
import app.receipt.CurrencyReceipt;
import app.receipt.ExtendedReceipt;
import app.receipt.PaymentBill;
import app.receipt.PaymentBillResult;
import app.receipt.PaymentFormFields;
import app.receipt.PaymentMethod;
import app.receipt.PaymentTotals;
import app.receipt.ReceiptCode;
import app.receipt.ReceiptMetadata;
import app.receipt.ReceiptReference;
import app.clock.Clock;

import fiscal.receipt.RoundingCalculator;
import fiscal.receipt.TextFormatter;
import payment.status.StatusReporter;
import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;
import pos.session.PrinterGateway;
import pos.session.ShiftGateway;
import pos.session.TransactionGateway;
import receipts.PaymentReceipts;
import util.values.ValueUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Map;

/**
 * Execution of payment steps
 *
 * Handles pending payments, the state of the {@link ShiftGateway} and {@link PrinterGateway},
 * recording of payments, sending payments through the {@link PaymentGateway}
 * and creating payment receipt numbers.
 */
abstract class PaymentProcessorBase {
	/**
	 * Applied when the entered payment is scaled to two decimals in processPayment; for example
	 * 10.125 becomes 10.13.
	 */
	private static final RoundingMode roundingMode = RoundingMode.HALF_UP;
	/**
	 * Package-visible so the subclass can read the stored form fields, test whether the shift
	 * holds an order id, and close it.
	 */
	final ShiftGateway cardSession;
	private final StatusReporter apiClient;
	private final PrinterGateway paymentStore;
	private final PaymentGateway paymentGateway;
	private final ReceiptBuilder receiptBuilder;
	private final CashRegister cashRegister;
	private final TextFormatter cardRepository;
	private final RoundingCalculator cashRepository;
	private final Dispatcher logger;
	final PaymentService paymentService;

	final PaymentReceipts documentStore;
	/**
	 * Holds the bill under the paid-entity id while a payment is in flight. processPayment saves
	 * it first, downloadDocument reads it back on a later attempt, and completion or cancel
	 * deletes it.
	 */
	final TransactionGateway balanceCalculator;

	/**
	 * Receipt built by processPayment just before the gateway call. It survives a failed gateway
	 * call so the resume methods can finish it, and is set to null when a run completes.
	 */
	private CurrencyReceipt pendingPayment;
	private PaymentBill paymentDetails;
	/**
	 * Receipt number from createReceiptNumber, empty for non-card payments. It reaches the caller
	 * only when documentStore is enabled.
	 */
	private String referenceNumber;
	private Uploader uploader;
	private long paymentId;
	/**
	 * Reset by processPayment and set once forceUpload or uploadPendingPayment has recorded the
	 * payment. Calling either again after a failed upload therefore does not record the same
	 * amount twice.
	 */
	private boolean paymentRecorded;

	PaymentProcessorBase(
			StatusReporter apiClient,
			PaymentReceipts documentStore,
			ShiftGateway cardSession,
			PrinterGateway paymentStore,
			TransactionGateway balanceCalculator,
			PaymentGateway paymentGateway,
			ReceiptBuilder receiptBuilder,
			CashRegister cashRegister,
			PaymentService paymentService,
			TextFormatter cardRepository,
			RoundingCalculator cashRepository,
			Dispatcher logger) {
		this.apiClient = apiClient;
		this.documentStore = documentStore;
		this.cardSession = cardSession;
		this.paymentStore = paymentStore;
		this.balanceCalculator = balanceCalculator;
		this.paymentGateway = paymentGateway;
		this.receiptBuilder = receiptBuilder;
		this.cashRegister = cashRegister;
		this.paymentService = paymentService;
		this.cardRepository = cardRepository;
		this.cashRepository = cashRepository;
		this.logger = logger;
	}

	/**
	 * Returns the bill label alone when the reference number is empty. Otherwise it appends the
	 * text from cardRepository.centerWithEquals("=") and then the reference number.
	 */
	private String buildReference(String referenceNumber, PaymentBill paymentDetails) {
		String paymentDetailsDataReference = paymentDetails.getBillData().getLabel();

		if (!referenceNumber.isEmpty()) {
			return paymentDetailsDataReference
					+ cardRepository.centerWithEquals("=")
					+ referenceNumber;
		}

		return paymentDetailsDataReference;
	}

	/**
	 * The amount parameter carries the paid-entity id, because resolveDelivery passes
	 * getPaidEntityId. A bill saved locally by an earlier processPayment is preferred, so a
	 * repeated attempt reuses it; a failed local load is returned as a failure without falling
	 * back to the source.
	 */
	private PaymentResult<PaymentBillResult> downloadDocument(long amount, DeliverySource source) {
		logger.dispatch(OperationType.DOWNLOAD);
		if (balanceCalculator.exists(amount)) {
			PaymentResult<PaymentBill> paidEntityResult = balanceCalculator.load(amount);
			if (paidEntityResult.isFailure()) {
				return paidEntityResult.convertToFailure();
			}
			PaymentBill paidEntity = paidEntityResult.getValue();
			return PaymentResult.ofSuccess(new PaymentBillResult(paidEntity));
		} else {
			return source.fetch(amount);
		}
	}

	/**
	 * If the shift gateway already holds this id, the payment is a resumption and passes.
	 * Otherwise an open shift means another payment is pending, which fails with
	 * NON_PROCESSED_PAYMENT_PENDING and the cashier name as message. A closed shift is opened with
	 * these form fields.
	 */
	private PaymentResult<String> checkPendingPayment(PaymentFormFields paymentFormFields, long paidEntityId) {
		if (!cardSession.hasId(paidEntityId)) {
			if (cardSession.isOpen()) {
				String errorMessage = cardSession.getCashierName();
				return PaymentResult.ofFailureMessage(PaymentErrorCode.NON_PROCESSED_PAYMENT_PENDING, errorMessage);
			} else {
				cardSession.setShift(paymentFormFields);
			}
		}
		return PaymentResult.ofSuccess(null);
	}

	/**
	 * Card payments ask for PAYMENT_POINT_OF_SALE status and every other method for PAYMENT.
	 */
	private PaymentResult<String> requestStatus(boolean performOperation) {
		logger.dispatch(OperationType.STATUS);
		TransactionKind transactionKind = performOperation ? TransactionKind.PAYMENT_POINT_OF_SALE : TransactionKind.PAYMENT;
		return apiClient.generateStatus(transactionKind);
	}

	/**
	 * The checks run in a fixed order and the first non-zero field wins: discount gives CHECK,
	 * rounding gives CARD, tax gives CUSTOMER_CARD, and all three zero gives CASH. For example,
	 * discount 0, rounding 0.02 and tax 1.50 yields CARD.
	 */
	private PaymentMethod resolvePaymentType(CurrencyReceipt receipt) {
		if (!ValueUtils.isZero(receipt.getDiscount()))
			return PaymentMethod.CHECK;
		if (!ValueUtils.isZero(receipt.getRounding()))
			return PaymentMethod.CARD;
		if (!ValueUtils.isZero(receipt.getTax()))
			return PaymentMethod.CUSTOMER_CARD;
		return PaymentMethod.CASH;
	}

	/**
	 * A method absent from the rounded split counts as zero, so all four amounts passed to the
	 * receipt are non-null.
	 */
	private BigDecimal amountFor(Map<PaymentMethod, BigDecimal> map, PaymentMethod key) {
		BigDecimal amount = map.get(key);
		return amount == null ? BigDecimal.ZERO : amount;
	}

	/**
	 * The receipt builder derives an id from the receipt and the gateway invoice, then builds a
	 * new receipt from that id. Callers record and upload this result, not the input.
	 */
	private CurrencyReceipt finalizePayment(CurrencyReceipt payment, ReceiptMetadata invoice) {
		long orderId = receiptBuilder.computeTotal(payment, invoice);
		return receiptBuilder.buildPayment(orderId);
	}

	/**
	 * Only card payments get a number; the others succeed with an empty string. While the printer
	 * is already printing, the reference of its current receipt is reused (empty if it has none)
	 * instead of creating another. Otherwise a card receipt is created with a merchant reference
	 * of id, hyphen and current milliseconds, such as "42-" followed by the clock value, and the
	 * number is handed to the printer. A result without data leaves the number empty.
	 */
	private PaymentResult<String> createReceiptNumber(boolean performOperation, long paidEntityId, BigDecimal amount) {
		String referenceNumber = "";
		if (!performOperation) {
			return PaymentResult.ofSuccess("");
		}
		if (paymentStore.isPrinting()) {
			ReceiptReference payment = paymentStore.getReceipt();
			if( payment != null ) {
				referenceNumber = payment.getReference();
			}
		} else {
			String merchantReference = Long.toString(paidEntityId) + "-" + System.currentTimeMillis();
			PaymentResult<String> receiptResult = documentStore.createCardReceipt(merchantReference, amount.toPlainString());
			if (receiptResult.isFailure()) {
				return receiptResult.convertToFailure();
			}
			if (receiptResult.hasData()) {
				referenceNumber = receiptResult.getValue();
				ReceiptReference receipt = new ReceiptReference(referenceNumber);
				paymentStore.print(receipt);
			}
		}
		return PaymentResult.ofSuccess(referenceNumber);
	}

	/**
	 * Calls ValueUtils.requireToday on the issue date, then records getVat() under exactly one
	 * register method, chosen by resolvePaymentType.
	 */
	private void recordPaymentByType(CurrencyReceipt payment) {
		ValueUtils.requireToday(payment.getIssuedDate());
		PaymentMethod type = resolvePaymentType(payment);
		double amount = payment.getVat();
		switch (type) {
			case CASH:
				cashRegister.recordCash(amount);
				break;
			case CHECK:
				cashRegister.recordCheck(amount);
				break;
			case CARD:
				cashRegister.recordCard(amount);
				break;
			case CUSTOMER_CARD:
				cashRegister.recordCustomerCard(amount);
				break;
		}
	}

	/**
	 * Resumes a payment whose gateway submission failed by fetching the gateway's pending invoice
	 * instead of resending. The shift, printer job and stored bill are released before finalizing,
	 * recording and uploading. An upload failure returns early with the state kept, so the call
	 * can be repeated without recording again.
	 */
	public PaymentResult<String> forceUpload() {

		if (pendingPayment == null || paymentDetails == null) {
			return PaymentResult.ofFailureMessage(
					PaymentErrorCode.INTERNAL_ERROR,
					"Last payment data to force upload not found."
			);
		}

		PaymentResult<ReceiptMetadata> invoiceResult = paymentGateway.getPendingInvoice();
		if (invoiceResult.isFailure()) {
			return invoiceResult.convertToFailure();
		}

		cardSession.close();
		paymentStore.cancel();
		balanceCalculator.delete(paymentId);

		CurrencyReceipt payment = finalizePayment(pendingPayment, invoiceResult.getValue());
		if (!paymentRecorded) {
			recordPaymentByType(payment);
			paymentRecorded = true;
		}

		logger.dispatch(OperationType.UPLOAD);
		PaymentResult<Void> result = uploader.upload(payment, paymentDetails);
		if (result.isFailure()) {
			return result.convertToFailure();
		}

		receiptBuilder.hasInvoice(payment.getId());
		// pendingPayment is still non-null here, so the reference number is returned exactly when
		// documentStore is enabled.
		if (pendingPayment != null && documentStore.isEnabled()) {
			// keep reference number
		} else {
			referenceNumber = null;
		}
		PaymentResult<String> operationResult = PaymentResult.ofSuccessMessage(referenceNumber, null);

		// Clearing the in-flight state makes later resume calls fail with INTERNAL_ERROR until
		// processPayment runs again.
		pendingPayment = null;
		referenceNumber = null;
		paymentDetails = null;
		uploader = null;
		paymentId = 0L;

		return operationResult;
	}

	/**
	 * Each step runs only if the previous one succeeded: the status request first, then the
	 * pending-shift check, which may open the shift, and last the bill download.
	 */
	PaymentResult<PaymentBillResult> resolveDelivery(PaymentFormFields paymentFormFields, DeliverySource source) {
		long amount = paymentFormFields.getPaidEntityId();
		PaymentMethod paymentType = paymentFormFields.getPaymentCategory();
		PaymentResult<String> statusResult = requestStatus(paymentType == PaymentMethod.CARD);
		if (statusResult.isFailure()) {
			return statusResult.convertToFailure();
		}

		PaymentResult<String> pendingPaymentResult = checkPendingPayment(paymentFormFields, amount);
		if (pendingPaymentResult.isFailure()) {
			return pendingPaymentResult.convertToFailure();
		}

		PaymentResult<PaymentBillResult> downloadDocumentResult = downloadDocument(amount, source);
		if (downloadDocumentResult.isFailure()) {
			return downloadDocumentResult.convertToFailure();
		}
		return downloadDocumentResult;
	}

	/**
	 * Follows the same completion sequence as forceUpload, but uploads the pending receipt as
	 * built, without asking the gateway for an invoice or finalizing it.
	 */
	public PaymentResult<String> uploadPendingPayment() {

		if (pendingPayment == null || paymentDetails == null) {
			return PaymentResult.ofFailureMessage(
					PaymentErrorCode.INTERNAL_ERROR,
					"Last payment data to force upload not found."
			);
		}

		cardSession.close();
		paymentStore.cancel();
		balanceCalculator.delete(paymentId);

		CurrencyReceipt payment = pendingPayment;
		if (!paymentRecorded) {
			recordPaymentByType(payment);
			paymentRecorded = true;
		}

		PaymentResult<Void> result = uploader.upload(payment, paymentDetails);
		if (result.isFailure()) {
			return result.convertToFailure();
		}

		receiptBuilder.hasInvoice(payment.getId());
		if (pendingPayment != null && documentStore.isEnabled()) {
			// keep reference number
		} else {
			referenceNumber = null;
		}
		PaymentResult<String> operationResult = PaymentResult.ofSuccessMessage(referenceNumber, null);

		pendingPayment = null;
		referenceNumber = null;
		paymentDetails = null;
		uploader = null;
		paymentId = 0L;

		return operationResult;
	}

	/**
	 * Returns the gateway's message with a null value and passes a failure through.
	 */
	public PaymentResult<String> lookupReceipt(String number) {
		PaymentResult<String> documentResult = paymentGateway.getDocument(number);
		if (documentResult.isFailure()) {
			return documentResult.convertToFailure();
		}
		return PaymentResult.ofSuccessMessage(null, documentResult.getMessage());
	}

	public PaymentResult<String> loadDocument(String dataId) {
		return documentStore.printCopy(dataId);
	}

	/**
	 * A receipt code in the bill result means the bill is already settled. The shift is closed,
	 * the gateway document for that code is fetched, and the code is returned with the gateway
	 * message. Without a code the call succeeds with no data, so the caller goes on with
	 * processPayment.
	 */
	public PaymentResult<String> resolveDeliveryNote(PaymentBillResult paymentBillResult) {
		ReceiptCode code = paymentBillResult.getFormFields();
		if (code == null) {
			return PaymentResult.ofSuccess(null);
		}
		cardSession.close();
		String referenceNumber = code.getCode();
		PaymentResult<String> receiptResult = paymentGateway.getDocument(referenceNumber);
		if (receiptResult.isFailure()) {
			return receiptResult.convertToFailure();
		}
		return PaymentResult.ofSuccessMessage(referenceNumber, receiptResult.getMessage());
	}

	PaymentResult<String> processPayment(
			long orderId,
			PaymentFormFields paymentFormFields,
			Uploader uploader,
			PaymentBill paymentDetails) {
		// Starts a new run. Earlier in-flight data is dropped, and the new bill, uploader and id
		// are kept for the resume methods.
		pendingPayment = null;
		referenceNumber = null;
		paymentRecorded = false;
		this.paymentDetails = paymentDetails;
		this.uploader = uploader;
		this.paymentId = paymentFormFields.getPaidEntityId();

		PaymentMethod paymentType = paymentFormFields.getPaymentCategory();
		boolean performOperation = paymentType == PaymentMethod.CARD;

		// Saving the bill before any external call lets downloadDocument reuse it if this run is
		// interrupted.
		PaymentResult<Void> saveResult = balanceCalculator.save(paymentId, this.paymentDetails);
		if (saveResult.isFailure()) {
			return saveResult.convertToFailure();
		}

		logger.dispatch(OperationType.POS);
		BigDecimal totalPayment = new BigDecimal(paymentFormFields.getPayment()).setScale(2, roundingMode);

		PaymentResult<String> receiptNumberResult = createReceiptNumber(performOperation, paymentId, totalPayment);
		if (receiptNumberResult.isFailure()) {
			return receiptNumberResult.convertToFailure();
		}
		referenceNumber = receiptNumberResult.getValue();

		logger.dispatch(OperationType.DALDENOR);

		BigDecimal totalSale = paymentDetails.getTotal();
		// roundPayment splits the payment across methods and supplies the rounded total; amounts
		// missing from the split become zero.
		PaymentTotals totals = cashRepository.roundPayment(paymentFormFields.getPaymentCategory(), totalPayment, totalSale);
		Map<PaymentMethod, BigDecimal> payments = totals.byMethod();
		BigDecimal cash = amountFor(payments, PaymentMethod.CASH);
		BigDecimal check = amountFor(payments, PaymentMethod.CHECK);
		BigDecimal card = amountFor(payments, PaymentMethod.CARD);
		BigDecimal customerCard = amountFor(payments, PaymentMethod.CUSTOMER_CARD);

		// Built before sending, so a failed gateway call leaves it available to the resume
		// methods.
		pendingPayment = new ExtendedReceipt(
				orderId, 0L, new Date(),
				paymentDetails.getBillData().getLineCount(),
				paymentDetails.getBillData().getPageCount(), "", "",
				"", totalSale.doubleValue(),
				totals.getTotal().doubleValue(),
				cash.doubleValue(), check.doubleValue(), card.doubleValue(), customerCard.doubleValue(),
				paymentId, 0, referenceNumber);

		String reference = buildReference(referenceNumber, paymentDetails);

		// The first attempt sends the receipt with its tax items, the bill description, the
		// combined reference and the split entries.
		PaymentResult<ReceiptMetadata> invoiceResult = paymentGateway.sendPaymentWithItems(
				pendingPayment,
				paymentDetails.getItems(),
				paymentDetails.getBillData().getDescription(),
				reference, totals.getEntries());

		ReceiptMetadata invoice;

		// Special cases for Daldenor
		if (!invoiceResult.isFailure()) {
			invoice = invoiceResult.getValue();
		} 
        else if (paymentGateway.isAvailable() 
                && invoiceResult.getErrorCode().isRetryable()) {

            // This fallback runs only when the gateway reports itself available and the error is
            // retryable; the receipt is resent without items. A failed resend reports
            // DALDENOR_UPLOAD_UNCONFIRMED and keeps the pending state.
            PaymentResult<ReceiptMetadata> retryResult = paymentGateway.sendPayment(pendingPayment);

            if (retryResult.isFailure()) {
                    return PaymentResult.ofFailure(PaymentErrorCode.DALDENOR_UPLOAD_UNCONFIRMED);
            }

            invoice = retryResult.getValue();
            // A successful resend that carries no invoice reports the first attempt's error.
            if(invoice == null) {
                return invoiceResult.convertToFailure();
            }

        } 
        else {
            // Any other gateway failure ends the run with the pending state intact.
            return invoiceResult.convertToFailure();
        }

		// Runs only after an invoice is confirmed, releasing the shift, the printer job and the
		// locally stored bill.
		cardSession.close();
		paymentStore.cancel();
		balanceCalculator.delete(this.paymentId);

		CurrencyReceipt payment = finalizePayment(pendingPayment, invoice);
		recordPaymentByType(payment);

		logger.dispatch(OperationType.UPLOAD);
		PaymentResult<Void> result = this.uploader.upload(payment, this.paymentDetails);
		// An upload failure does not fail the payment, which is already recorded; only hasInvoice
		// is skipped.
		if (result.isSuccess()) {
			receiptBuilder.hasInvoice(payment.getId());
		}

		// The reference number is returned only for card payments when documentStore is enabled;
		// otherwise the result value is null.
		if (performOperation && documentStore.isEnabled()) {
			// keep reference number
		} else {
			referenceNumber = null;
		}

		PaymentResult<String> operationResult = PaymentResult.ofSuccessMessage(referenceNumber, null);

		pendingPayment = null;
		referenceNumber = null;
		this.paymentDetails = null;
		this.uploader = null;
		this.paymentId = 0L;

		return operationResult;
	}

	/**
	 * Closes the shift without touching the pending payment fields.
	 */
	public void flushPending() {
		cardSession.close();
	}

	/**
	 * Assigns the clock to the dispatcher's listener field.
	 */
	public void setTimeSource(Clock clock) {
		logger.listener = clock;
	}

	/**
	 * Resends the pending receipt without items, and a failure maps to
	 * DALDENOR_UPLOAD_UNCONFIRMED. With an invoice the receipt is finalized, but only the invoice
	 * is returned and the in-flight fields stay as they are. A null invoice yields
	 * DALDENOR_COMMUNICATION_ERROR.
	 */
	public PaymentResult<ReceiptMetadata> retrieveLastPayment() {
		PaymentResult<ReceiptMetadata> invoiceResult = paymentGateway.sendPayment(pendingPayment);

		if (invoiceResult.isFailure()) {
			return PaymentResult.ofFailure(PaymentErrorCode.DALDENOR_UPLOAD_UNCONFIRMED);
		}
		ReceiptMetadata invoice = invoiceResult.getValue();
		if (invoice != null) {
			finalizePayment(pendingPayment, invoice);
			return PaymentResult.ofSuccess(invoice);
		}
		return PaymentResult.ofFailureMessage(
				PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR,
				"Last payment processing failed");
	}

	/**
	 * Supplies a bill for a paid-entity id when none is stored locally.
	 */
	interface DeliverySource {
		PaymentResult<PaymentBillResult> fetch(long paidEntityId);
	}

	/**
	 * Sends a finalized receipt and its bill after the gateway has confirmed it.
	 */
	interface Uploader {
		PaymentResult<Void> upload(CurrencyReceipt payment, PaymentBill paymentDetails);
	}

	/**
	 * An inner class, so it can reach the outer paymentService. The cached flag is passed as the
	 * boolean argument of sendCardPayment.
	 */
	class RecordingUploader implements Uploader {
		private boolean cached;

		RecordingUploader(boolean cached) {
			this.cached = cached;
		}

		@Override
		public PaymentResult<Void> upload(CurrencyReceipt payment, PaymentBill paymentDetails) {
			return paymentService.sendCardPayment(payment, paymentDetails, cached);
		}
	}
}
