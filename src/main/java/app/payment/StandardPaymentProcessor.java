/*
 * Builds the concrete payment flows on the shared base. The bill comes from the locally stored
 * copy or from PaymentService. An already-settled bill returns its delivery note code; otherwise
 * processPayment runs with an uploader that sends through PaymentService. payWithDefault reuses
 * the form fields held by the shift gateway, and cancel undoes a payment remotely before clearing
 * local state.
 */
package app.payment;

import app.receipt.PaymentBillResult;
import app.receipt.PaymentFormFields;
import app.result.DocumentType;
import app.dispatch.Dispatcher;

import fiscal.receipt.RoundingCalculator;
import fiscal.receipt.TextFormatter;
import payment.status.StatusReporter;
import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;
import pos.session.PrinterGateway;
import pos.session.ShiftGateway;
import pos.session.TransactionGateway;
import receipts.PaymentReceipts;

/**
 * The standard payment processor.
 */
public class StandardPaymentProcessor extends PaymentProcessorBase {
	public StandardPaymentProcessor(
			StatusReporter apiClient,
			PaymentReceipts documentStore,
			ShiftGateway cardSession,
			PrinterGateway paymentStore,
			TransactionGateway balanceCalculator,
			PaymentGateway paymentGateway,
			ReceiptBuilder receiptBuilder, CashRegister cashRegister1, PaymentService paymentService1, TextFormatter cardRepository, RoundingCalculator cashRepository1,
			Dispatcher logger) {
		super(apiClient, documentStore, cardSession, paymentStore, balanceCalculator, paymentGateway, receiptBuilder, cashRegister1, paymentService1, cardRepository, cashRepository1, logger);
	}

	/**
	 * Fetches the bill from PaymentService with the order id and document type fixed at
	 * construction.
	 */
	static class ServiceDeliverySource implements DeliverySource {
		PaymentService paymentService;
		long orderId;
		DocumentType documentType;

		ServiceDeliverySource(PaymentService paymentService, long orderId, DocumentType documentType) {
			this.paymentService = paymentService;
			this.orderId = orderId;
			this.documentType = documentType;
		}

		@Override
		public PaymentResult<PaymentBillResult> fetch(long paidEntityId) {
			// The paid-entity id goes first and the order id second, matching fetchPayment's
			// parameter order.
			return paymentService.fetchPayment(paidEntityId, orderId, documentType);
		}
	}

	/**
	 * Returns the delivery note code when the bill is already settled. It returns INTERNAL_ERROR
	 * when neither a note nor bill data exists, and otherwise the result of processPayment.
	 */
	private PaymentResult<String> processWithDelivery(
			long orderId,
			PaymentFormFields paymentFormFields,
			DeliverySource source,
			Uploader uploader) {
		PaymentResult<PaymentBillResult> billResult = resolveDelivery(paymentFormFields, source);
		if (billResult.isFailure()) {
			return billResult.convertToFailure();
		}

		PaymentBillResult paymentBill = billResult.getValue();
		PaymentResult<String> deliveryNote = resolveDeliveryNote(paymentBill);
		if (deliveryNote.isFailure()) {
			return deliveryNote;
		}
		if (deliveryNote.hasData()) {
			return PaymentResult.ofSuccess(deliveryNote.getValue());
		}
		if (paymentBill.getPaymentBill() == null) {
			return PaymentResult.ofFailureMessage(
					PaymentErrorCode.INTERNAL_ERROR,
					"Both DeliveryNote & PaymentBillData were null");
		}

		return processPayment(orderId, paymentFormFields, uploader, paymentBill.getPaymentBill());
	}

	/**
	 * Uses a non-cached uploader and takes the document type from the form's payment method.
	 */
	public PaymentResult<String> payWithDocument(long orderId, PaymentFormFields paymentFormFields) {
		RecordingUploader uploader = new RecordingUploader(false);
		return processWithDelivery(
				orderId,
				paymentFormFields,
				new ServiceDeliverySource(paymentService, orderId, paymentFormFields.getPaymentMethod()),
				uploader);
	}

	/**
	 * Runs a payment with the form fields currently held by the shift gateway.
	 */
	public PaymentResult<String> payWithDefault(long orderId) {
		PaymentFormFields defaultData = cardSession.getShift();
		return payWithDocument(orderId, defaultData);
	}

	/**
	 * Local cleanup happens only after the remote cancel succeeds. The shift is closed only when
	 * it belongs to this order, so a different pending payment's shift stays open.
	 */
	public PaymentResult<Void> cancel(long orderId) {
		PaymentResult<Void> result = paymentService.cancelPayment(orderId);

		if (result.isFailure()) {
			return result.convertToFailure();
		}

		balanceCalculator.delete(orderId);
		if (cardSession.hasId(orderId)) {
			cardSession.close();
		}
		return result;
	}
}
