/*
 * Drives invoice issuing end to end: checks status, takes a card payment when the method is CARD,
 * opens a cash register session and rounds the amounts. It then has the invoice service sign the
 * receipt, stores the signed copy, displays it and uploads it. Steps report progress through the
 * dispatcher, and the method returns the first failure it meets as a converted PaymentResult.
 * lastInvoice and lastPosReference carry the unsigned receipt and card reference between calls.
 * This lets forceUpload, refillPaper and retrieveLastInvoice finish an issue that failed after the
 * receipt was built.
 */
package app.daldenor.service;

import app.codes.TransactionKind;
import app.dispatch.Dispatcher;
import app.dispatch.OperationType;
import app.dispatch.PriorityProvider;
import app.dispatch.ValueSource;
import app.receipt.InvoiceFormFields;
import app.receipt.PaidReceipt;
import app.receipt.PaidReceiptImpl;
import app.receipt.PaymentMethod;
import app.receipt.PaymentSummary;
import app.receipt.PaymentTotals;
import app.receipt.ReceiptMetadata;
import app.receipt.ReceiptReference;
import app.clock.Clock;
import fiscal.receipt.RoundingCalculator;
import fiscal.receipt.TextFormatter;
import payment.status.StatusReporter;
import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;
import receipts.PaymentReceipts;
import util.values.ValueUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Map;

public class InvoiceIssuer {

    private final StatusReporter configuration;
    private final PaymentReceipts printer;
    private final InvoiceService invoiceService;
    private final InvoiceStore invoiceStorage;
    private final DisplayService displayService;
    private final PriorityProvider sequencer;
    private final ValueSource counter;
    private final CashRegisterService uploadService;
    private final TextFormatter stringEncoder;
    private final RoundingCalculator paymentCalculator;
    private final Dispatcher progress;
    /**
     * Register id passed to each cash register session start.
     */
    private long registerId;
    /**
     * Set by issueInvoice once the totals are known. Cleared at the start of the next issue, or
     * after a successful forceUpload or refillPaper.
     */
    private PaidReceipt lastInvoice;
    /**
     * During an issue this is the empty string when there is no card reference and the reference
     * after a card payment. It is null once cleared.
     */
    private String lastPosReference;

    public InvoiceIssuer(StatusReporter configuration,
                         PaymentReceipts printer,
                         InvoiceService invoiceService,
                         InvoiceStore invoiceStorage,
                         DisplayService displayService,
                         PriorityProvider sequencer,
                         ValueSource counter,
                         CashRegisterService uploadService,
                         TextFormatter stringEncoder,
                         RoundingCalculator paymentCalculator,
                         Dispatcher progress,
                         long id
    ) {
        this.configuration = configuration;
        this.printer = printer;
        this.invoiceService = invoiceService;
        this.invoiceStorage = invoiceStorage;
        this.displayService = displayService;
        this.sequencer = sequencer;
        this.counter = counter;
        this.uploadService = uploadService;
        this.stringEncoder = stringEncoder;
        this.paymentCalculator = paymentCalculator;
        this.progress = progress;

        registerId = id;
    }

    /**
     * Methods absent from the map count as zero, so a cash-only summary still gives 0 for check,
     * card and customer card.
     */
    private BigDecimal amountOf(Map<PaymentMethod, BigDecimal> amounts, PaymentMethod method) {
        final BigDecimal amount = amounts.get(method);
        return amount == null ? BigDecimal.ZERO : amount;
    }

    /**
     * Saves the receipt with its signed metadata, the current priority and the counter value, then
     * reloads it by the returned id. Later steps therefore work on the stored copy, not on the
     * input.
     */
    private PaidReceipt buildSignedInvoice(PaidReceipt receipt, ReceiptMetadata metaTicket) {
        final int priority = this.sequencer.getPriority();
        final int value = this.counter.getValue();
        final long invoiceId = invoiceStorage.saveInvoice(receipt, metaTicket, priority, value);
        return invoiceStorage.getInvoice(invoiceId);
    }

    /**
     * Prints nothing for an empty reference; callers pass the empty string, not null, when there
     * is no card reference.
     */
    private void printReference(String reference) {
        if (!reference.isEmpty()) {
            printer.print(reference);
        }
    }

    /**
     * Requires the receipt's issue date to be today before showing its VAT and memo on the
     * display; callers run it right before upload.
     */
    private void prepareInvoice(PaidReceipt receipt) {
        ValueUtils.requireToday(receipt.getIssuedDate());
        this.displayService.showAmount(receipt.getVat(), receipt.getMemo());
    }

    private PaymentResult<Void> submitInvoice(PaidReceipt receipt) {
        return uploadService.uploadInvoice(receipt);
    }

    /**
     * Completes the last issue using metadata the invoice service still holds as pending:
     * lastInvoice is signed and stored again with it, then displayed and uploaded. State is
     * cleared only on success, so a failed attempt can be repeated.
     */
    public PaymentResult<String> refillPaper() {
        if (lastInvoice == null) {
            return PaymentResult.ofFailureMessage(PaymentErrorCode.INTERNAL_ERROR, "Last invoice data to force upload not found.");
        }
        final PaymentResult<ReceiptMetadata> signingResult = invoiceService.getPendingInvoice();
        if (signingResult.isFailure()) {
            return signingResult.convertToFailure();
        }
        final PaidReceipt receipt = buildSignedInvoice(lastInvoice, signingResult.getValue());
        prepareInvoice(receipt);
        progress.dispatch(OperationType.UPLOAD);
        final PaymentResult<Void> uploadingResult = submitInvoice(receipt);
        if (uploadingResult.isFailure()) {
            return uploadingResult.convertToFailure();
        }
        invoiceStorage.hasInvoice(receipt.getId());

        // The card reference is returned only while the printer is enabled; otherwise the success
        // message carries null.
        if (lastPosReference == null || !printer.isEnabled()) {
            lastPosReference = null;
        }
        final PaymentResult<String> successResult = PaymentResult.ofSuccessMessage(lastPosReference, null);
        lastInvoice = null;
        lastPosReference = null;
        return successResult;
    }

    /**
     * Uploads lastInvoice again as it is, without new signing or storing. Meant for cases where
     * the earlier upload failed.
     */
    public PaymentResult<String> forceUpload() {
        if (lastInvoice == null) {
            return PaymentResult.ofFailureMessage(PaymentErrorCode.INTERNAL_ERROR, "Last invoice data to force upload not found.");
        }
        progress.dispatch(OperationType.STATUS);
        prepareInvoice(lastInvoice);
        progress.dispatch(OperationType.UPLOAD);
        final PaymentResult<Void> uploadingResult = submitInvoice(lastInvoice);
        if (uploadingResult.isFailure()) {
            return uploadingResult.convertToFailure();
        }

        invoiceStorage.hasInvoice(lastInvoice.getSequence());
        if (lastPosReference == null || !printer.isEnabled()) {
            lastPosReference = null;
        }
        final PaymentResult<String> successResult = PaymentResult.ofSuccessMessage(lastPosReference, null);
        lastInvoice = null;
        lastPosReference = null;
        return successResult;
    }

    /**
     * Passes the data straight to the printer's copy printing.
     */
    public PaymentResult<String> printPosCopy(String data) {
        return printer.printCopy(data);
    }

    /**
     * Both fields are cleared first, so a failure before the receipt is built leaves lastInvoice
     * null and the recovery methods refuse to run.
     */
    public PaymentResult<String> issueInvoice(InvoiceFormFields formData) {
        lastInvoice = null;
        lastPosReference = null;
        progress.dispatch(OperationType.STATUS);
        final PaymentMethod paymentMethod = formData.getPaymentMethod();
        // Only CARD takes the card terminal path and the point-of-sale transaction kind; every
        // other method uses the plain invoice kind.
        final boolean isPoS = paymentMethod == PaymentMethod.CARD;
        final TransactionKind kind = isPoS ? TransactionKind.INVOICE_POINT_OF_SALE : TransactionKind.INVOICE;
        final PaymentResult<String> statusResult = configuration.generateStatus(kind);
        if (statusResult.isFailure()) {
            return statusResult.convertToFailure();
        }
        progress.dispatch(OperationType.POS);
        final ReceiptReference reference;
        if (isPoS) {
            // The code joins the variable symbol, a dash and the current milliseconds; symbol 123
            // gives 123- followed by the millisecond count, so repeated payments for one symbol
            // differ.
            final String posCode = formData.getVariableSymbol() + "-" + System.currentTimeMillis();

            final PaymentResult<String> macResult = printer.createCardReceipt(posCode, formData.getPayment());
            if (macResult.isFailure()) {
                return macResult.convertToFailure();
            }
            // A successful card result without data leaves the reference null, which is then
            // treated like a payment without a reference.
            reference = macResult.hasData() ? new ReceiptReference(macResult.getValue()) : null;
        } else {
            reference = null;
        }
        // Empty instead of null, so printReference and the isEmpty check further down need no null
        // test.
        lastPosReference = "";
        if (isPoS && reference != null) {
            lastPosReference = reference.getReference();
        }
        progress.dispatch(OperationType.DOWNLOAD);
        // The payment text must parse as a double; a non-numeric value throws
        // NumberFormatException here.
        final double amount = Double.parseDouble(formData.getPayment());
        final PaymentResult<PaymentSummary> uploadResult = uploadService.startCashRegisterSession(registerId, amount);
        if (uploadResult.isFailure()) {
            // Any card payment has already gone through, so its reference is printed before the
            // session failure is returned.
            printReference(lastPosReference);
            return uploadResult.convertToFailure();
        }
        progress.dispatch(OperationType.DALDENOR);
        final PaymentSummary response = uploadResult.getValue();

        // new BigDecimal(double) keeps the exact binary value, so scaling to two places with
        // HALF_UP is what turns 19.9 into 19.90.
        final BigDecimal inputAmount = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
        // The scaled input is passed as both decimal arguments, and rounding is then applied to
        // the cash share.
        final PaymentTotals rounded = paymentCalculator.roundPayment(formData.getPaymentMethod(), inputAmount, inputAmount);

        final PaymentTotals summary = paymentCalculator.applyRoundingToCash(rounded);

        // The summary total is recorded on the receipt as the cash rounding figure.
        final double cashRounding = summary.getTotal().doubleValue();

        // For cash, the total is the scaled input plus the summary total, so 19.90 plus 0.02 gives
        // 19.92. Other methods keep the parsed amount.
        final double totalAmount = formData.getPaymentMethod() == PaymentMethod.CASH ? inputAmount.add(summary.getTotal()).doubleValue() : amount;

        final Map<PaymentMethod, BigDecimal> amounts = summary.byMethod();
        final BigDecimal cash = amountOf(amounts, PaymentMethod.CASH);
        final BigDecimal check = amountOf(amounts, PaymentMethod.CHECK);
        final BigDecimal card = amountOf(amounts, PaymentMethod.CARD);
        final BigDecimal customerCard = amountOf(amounts, PaymentMethod.CUSTOMER_CARD);

        // Kept in lastInvoice before signing, so a signing or upload failure can later be resumed
        // by forceUpload, refillPaper or retrieveLastInvoice.
        lastInvoice = new PaidReceiptImpl(0L,
                System.currentTimeMillis(),
                new Date(),
                response.getPageCount(),
                response.getLineCount(),
                "",
                "",
                "",
                totalAmount,
                cashRounding,
                cash.doubleValue(),
                check.doubleValue(),
                card.doubleValue(),
                customerCard.doubleValue(),
                totalAmount,
                formData.getVariableSymbol().trim(),
                0,
                lastPosReference);

        // With a card reference, the formatter's centered equals line and then the reference are
        // appended to the creator text.
        String creatorName = response.getDescription();
        if (!lastPosReference.isEmpty()) {
            creatorName += stringEncoder.centerWithEquals("=");
            creatorName += lastPosReference;
        }

        // A signing failure is final when the service is unavailable or the error is not
        // retryable. Otherwise the service is asked whether the receipt arrived after all.
        final PaymentResult<ReceiptMetadata> signedResult = invoiceService.sendInvoice(lastInvoice, response.getLabel(), creatorName, summary.getEntries());
        final ReceiptMetadata metaTicket;
        if (!signedResult.isFailure()) {
            metaTicket = signedResult.getValue();

        } else if (!invoiceService.isAvailable() || !signedResult.getErrorCode().isRetryable()) {
            return signedResult.convertToFailure();

        } else {
            final PaymentResult<ReceiptMetadata> optionalTicket = invoiceService.fetchInvoice(lastInvoice);

            if (optionalTicket.isFailure()) {
                // The lookup itself failed, so it is unknown whether the receipt was accepted.
                return PaymentResult.ofFailure(PaymentErrorCode.DALDENOR_UPLOAD_UNCONFIRMED);
            }
            metaTicket = optionalTicket.getValue();

            // The lookup worked but found nothing, so the original signing error is returned.
            if (metaTicket == null) {
                return signedResult.convertToFailure();
            }
        }
        final PaidReceipt receipt = buildSignedInvoice(lastInvoice, metaTicket);
        prepareInvoice(receipt);
        progress.dispatch(OperationType.UPLOAD);
        final PaymentResult<Void> uploadingResult = submitInvoice(receipt);
        if (uploadingResult.isFailure()) {
            return uploadingResult.convertToFailure();
        }

        invoiceStorage.hasInvoice(receipt.getId());

        // The reference is returned only for card payments with an enabled printer. lastInvoice
        // stays set after this success.
        if (!isPoS || !printer.isEnabled()) {
            lastPosReference = null;
        }
        return PaymentResult.ofSuccessMessage(lastPosReference, null);
    }

    /**
     * Writes the listener field on the shared dispatcher directly, so it applies to later progress
     * events dispatched through it.
     */
    public void setStatusListener(Clock listener) {
        this.progress.listener = listener;
    }

    /**
     * Asks the service for lastInvoice's metadata and, when found, signs and stores it again
     * without display or upload, then returns the metadata. A failed lookup maps to
     * DALDENOR_UPLOAD_UNCONFIRMED and an empty result to DALDENOR_COMMUNICATION_ERROR.
     */
    public PaymentResult<ReceiptMetadata> retrieveLastInvoice() {
        final PaymentResult<ReceiptMetadata> response = invoiceService.fetchInvoice(lastInvoice);
        if (response.isFailure()) {
            return PaymentResult.ofFailure(PaymentErrorCode.DALDENOR_UPLOAD_UNCONFIRMED);
        }
        final ReceiptMetadata data = response.getValue();

        if (data != null) {
            buildSignedInvoice(lastInvoice, data);
            return PaymentResult.ofSuccess(data);

        } else {
            return PaymentResult.ofFailureMessage(PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR, "Last invoice was not");
        }
    }
}
