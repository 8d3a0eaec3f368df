/*
 * Turns a deposit or withdrawal request into a signed, rounded receipt and takes it through status
 * generation, invoice submission, local saving, totals recording and upload, notifying the
 * dispatcher as each stage starts. The fields pendingInvoice, transferType and totalsApplied carry
 * an unfinished transfer between calls: processTransfer sets them, forceUpload resumes the upload
 * from them, and loadLastInvoice refetches and resaves the invoice for them. Only one transfer is
 * tracked at a time. A new transfer that passes status generation overwrites the pending one, and
 * a successful upload clears it.
 */
package cash.transfer;

import app.dispatch.Dispatcher;
import app.dispatch.OperationType;
import app.dispatch.PriorityProvider;
import app.dispatch.ValueSource;

import app.receipt.PriceBreakdown;
import app.receipt.ReceiptMetadata;
import app.receipt.ReceiptPaymentMethod;
import app.receipt.TransferCategory;
import app.receipt.TransferFormFields;
import app.receipt.TransferKind;
import app.receipt.TransferMethodAmounts;
import app.receipt.TransferReceipt;
import app.receipt.TransferReceiptImpl;

import app.result2.Result;

import payment.status.StatusReporter;

import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;

import app.clock.Clock;

import util.values.ValueUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import sk.belvifen.daldenor.architecture.entity.TransferType;

/**
 * Processor of transfers (deposits and withdrawals).
 * The invoice of each transfer is sent to daldeNor, the totals are recorded and
 * the transfer is uploaded. If the upload fails, {@link #forceUpload()} retries
 * it for the last pending transfer.
 */
public class TransferProcessor {

    /**
     * Generates the status for the transfer kind; a failure there stops a transfer before any
     * pending state changes.
     */
    private final StatusReporter context;

    private final InvoiceService invoiceService;

    private final InvoiceStore invoiceStore;

    private final UploadService uploader;

    private final TotalsRecorder totalsRecorder;

    private final ValueSource numberSource;

    private final PriorityProvider sequenceSource;

    private final Dispatcher statusReporter;
    
    // Store pending invoice for force upload.
    private TransferReceipt pendingInvoice;

    // Store type of pending invoice (deposit/withdrawal) for force upload.
    private TransferType transferType;

    // Whether the pending invoice's totals were applied, so forceUpload applies them once.
    private boolean totalsApplied;

    public TransferProcessor(StatusReporter context, InvoiceService invoiceService, InvoiceStore invoiceStore, TotalsRecorder totalsRecorder,
            PriorityProvider sequenceSource, ValueSource numberSource, UploadService uploader, Dispatcher statusReporter) {
        this.context = context;
        this.invoiceService = invoiceService;
        this.invoiceStore = invoiceStore;
        this.totalsRecorder = totalsRecorder;
        this.sequenceSource = sequenceSource;
        this.numberSource = numberSource;
        this.uploader = uploader;
        this.statusReporter = statusReporter;
    }

    /**
     * Puts the whole parsed amount under the form's single payment method and zero under the other
     * two, so "12.50" paid by CARD is built as (0, 12.5, 0). A method outside the three leaves all
     * zero, and text Double.parseDouble cannot read throws NumberFormatException.
     */
    private TransferMethodAmounts toAmounts(TransferFormFields form) {
        double cashAmount = 0;
        double cardAmount = 0;
        double checkAmount = 0;

        double amount = Double.parseDouble(form.getAmount());
        ReceiptPaymentMethod paymentMethod = form.getPaymentMethod();
        if (paymentMethod == ReceiptPaymentMethod.CASH) {
            cashAmount = amount;
        }
        if (paymentMethod == ReceiptPaymentMethod.CARD) {
            cardAmount = amount;
        }
        if (paymentMethod == ReceiptPaymentMethod.CHECK) {
            checkAmount = amount;
        }

        PriceBreakdown priceBreakdown = new PriceBreakdown(cashAmount, cardAmount, checkAmount);
        return new TransferMethodAmounts(form.getDescription(), form.getTransferKind(), priceBreakdown);
    }

    private TransferReceipt buildTransfer(TransferMethodAmounts payload, TransferType type) {
        // Amounts are multiplied by the transfer type's multiplier.
        int multiplier = type.getSign();

        // Each component is signed and rounded on its own, so with sign -1, base 10, fee 1.25 and
        // tax 2.1 the parts become -10.0, -1.25 and -2.1.
        double roundedPriceBase = round(multiplier * payload.getSums().getBase());
        double roundedPriceFee = round(multiplier * payload.getSums().getFee());
        double roundedPriceTax = round(multiplier * payload.getSums().getTax());
        double roundedPriceRounding = round(multiplier * 0.0);
        // Rounding the sum again removes binary drift from adding doubles, and the example above
        // totals -13.35. The rounding component is fixed at zero, so it never changes the total.
        double roundedPriceTotal = round(roundedPriceBase + roundedPriceTax + roundedPriceFee + roundedPriceRounding);
        // The issued Date is taken now, which matters because applyTotals checks it with
        // ValueUtils.requireToday. The total is passed twice, and a null description throws on
        // trim.
        return new TransferReceiptImpl(
                System.currentTimeMillis(),
                0L,
                new Date(),
                0, 0, "", "", "",
                roundedPriceTotal, 0.0,
                roundedPriceBase, roundedPriceFee, roundedPriceTax, roundedPriceRounding, roundedPriceTotal,
                payload.getTypeFlag() == TransferKind.INITIAL, payload.getTypeFlag(),
                payload.getDescription().trim(),
                TransferCategory.findByTypeAndKind(type, payload.getTypeFlag())
        );

    }

    /**
     * new BigDecimal(double) keeps the exact binary value, then HALF_UP at two places rounds by
     * magnitude: 1.234 gives 1.23 and -3.456 gives -3.46.
     */
    private double round(double amount) {
        return new BigDecimal(amount)
                .setScale(2, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /**
     * Chooses the deposit or withdrawal counter by transfer type, and any other type records
     * nothing; applyCashAmount and applyCheckAmount follow the same pattern.
     */
    private void applyCardAmount(TransferReceipt transfer, TransferType type) {
        double cardValue = transfer.getRounding();
        switch (type) {
            case DEPOSIT:
                totalsRecorder.addCardDeposit(cardValue);
                break;
            case WITHDRAWAL:
                totalsRecorder.addCardWithdrawal(cardValue);
                break;
        }
    }

    private void applyCashAmount(TransferReceipt transfer, TransferType type) {
        double cashValue = transfer.getGrossAmount();
        switch (type) {
            case DEPOSIT:
                totalsRecorder.addCashDeposit(cashValue);
                break;
            case WITHDRAWAL:
                totalsRecorder.addCashWithdrawal(cashValue);
                break;
        }
    }

    private void applyCheckAmount(TransferReceipt transfer, TransferType type) {
        double checkValue = transfer.getDiscount();
        switch (type) {
            case DEPOSIT:
                totalsRecorder.addCheckDeposit(checkValue);
                break;
            case WITHDRAWAL:
                totalsRecorder.addCheckWithdrawal(checkValue);
                break;
        }
    }

    /**
     * The date check runs before any recorder call. The payment method picks one counter; a method
     * outside the three records nothing, and a null method throws NullPointerException from the
     * enum switch.
     */
    private void applyTotals(TransferReceipt transfer, TransferType type) {
        ValueUtils.requireToday(transfer.getIssuedDate());
        switch (transfer.getPaymentMethod()) {
            case CASH:
                applyCashAmount(transfer, type);
                break;

            case CARD:
                applyCardAmount(transfer, type);
                break;

            case CHECK:
                applyCheckAmount(transfer, type);
                break;
        }
    }

    private PaymentResult<Void> upload(TransferReceipt transfer) {
        return uploader.upload(transfer);
    }

    private PaymentResult<String> processTransfer(TransferReceipt transfer, TransferType type) {
        // Generate the status for the transfer type first.
        statusReporter.dispatch(OperationType.STATUS);
        PaymentResult<String> statusResult = context.generateStatus(type.getKind());
        // A status failure returns before the pending fields are touched, so an earlier pending
        // transfer stays available to forceUpload.
        if (statusResult.isFailure()) {
            return statusResult.convertToFailure();
        }

        // Send the invoice and remember it for a forced upload.
        statusReporter.dispatch(OperationType.DALDENOR);

        // The pending fields are set before the invoice is sent, so after any later failure
        // loadLastInvoice and forceUpload still see this receipt. totalsApplied is reset because
        // this receipt has not been counted yet.
        pendingInvoice = transfer;
        transferType = type;
        totalsApplied = false;

        PaymentResult<ReceiptMetadata> invoiceResult = invoiceService.sendInvoice(transfer);
        ReceiptMetadata metadata;
        if (!invoiceResult.isFailure()) {
            metadata = invoiceResult.getValue();
        } else if (invoiceService.isAvailable() && invoiceResult.getErrorCode().isRetryable()) {
            // On a retryable error fetch the last invoice instead
            Result result = invoiceService.fetchInvoice(pendingInvoice);
            // The fallback is reached only when the service reports itself available and the send
            // error is retryable. A failed fetch maps to DALDENOR_UPLOAD_UNCONFIRMED, while a
            // fetch with no metadata returns the original send error.
            if (result.isFailure()) {
                return PaymentResult.ofFailure(PaymentErrorCode.DALDENOR_UPLOAD_UNCONFIRMED);
            } else {
                metadata = (ReceiptMetadata) result.getValue();
                if (metadata == null) {
                    return invoiceResult.convertToFailure();
                }
            }
        } else {
            return invoiceResult.convertToFailure();
        }

        // The stored copy replaces the built receipt both locally and as the pending invoice, so a
        // forced upload sends the saved version.
        transfer = associateMetadata(transfer, metadata);
        pendingInvoice = transfer;
        // Totals are applied before the upload; forceUpload applies them only where this step was
        // not reached.
        applyTotals(transfer, type);
        // Set only after applyTotals returns, so if it throws, forceUpload records the totals
        // instead. If the upload below fails, forceUpload does not count them a second time.
        totalsApplied = true;

        // Upload the stored transfer.
        statusReporter.dispatch(OperationType.UPLOAD);
        PaymentResult<Void> uploadResult = upload(transfer);
        if (uploadResult.isFailure()) {
            return uploadResult.convertToFailure();
        }

        invoiceStore.hasInvoice(transfer.getId());

        pendingInvoice = null;
        transferType = null;

        return PaymentResult.ofSuccessMessage(null, null);
    }

    /**
     * Draws a fresh entity id and order number on every call, and returns the receipt that
     * loadInvoice reads back for the id saveInvoice returns.
     */
    private TransferReceipt associateMetadata(TransferReceipt transfer, ReceiptMetadata metadata) {
        int entityExternalId = sequenceSource.getPriority();
        int posOrderId = numberSource.getValue();

        long orderId = invoiceStore.saveInvoice(transfer, metadata, entityExternalId, posOrderId);

        return invoiceStore.loadInvoice(orderId);
    }

    /**
     * Fails unless a previous transfer stopped after its invoice step. This re-uploads the stored
     * invoice without sending it to daldeNor again.
     */
    public PaymentResult<String> forceUpload() {
        // Both the receipt and its type are needed, since the counters are chosen by type.
        if (pendingInvoice == null || transferType == null) {
            return PaymentResult.ofFailureMessage(PaymentErrorCode.INTERNAL_ERROR, "Last transfer data to force upload not found.");
        }

        // Only the STATUS notice is sent; the status itself is not generated again, and the
        // invoice step is skipped.
        statusReporter.dispatch(OperationType.STATUS);

        if (!totalsApplied) {
            applyTotals(pendingInvoice, transferType);
            totalsApplied = true;
        }

        statusReporter.dispatch(OperationType.UPLOAD);
        PaymentResult<Void> uploadResult = upload(pendingInvoice);
        if (uploadResult.isFailure()) {
            return uploadResult.convertToFailure();
        }

        invoiceStore.hasInvoice(pendingInvoice.getId());

        // After this clearing, a second forceUpload fails with INTERNAL_ERROR until a new transfer
        // stops partway.
        pendingInvoice = null;
        transferType = null;

        return PaymentResult.ofSuccessMessage(null, null);
    }

    public PaymentResult<String> transferForm(TransferFormFields form, TransferType type) {
        return transferAmounts(toAmounts(form), type);
    }

    public PaymentResult<String> transferAmounts(TransferMethodAmounts payload, TransferType type) {
        TransferReceipt transfer = buildTransfer(payload, type);
        return processTransfer(transfer, type);
    }

    public void setStatusListener(Clock listener) {
        statusReporter.listener = listener;
    }

    /**
     * Refetches the invoice for the pending receipt and saves it again with fresh ids, replacing
     * pendingInvoice with the reloaded copy while transferType and totalsApplied stay as they are.
     * A failed fetch gives DALDENOR_UPLOAD_UNCONFIRMED, and missing metadata gives
     * DALDENOR_COMMUNICATION_ERROR.
     */
    public PaymentResult<ReceiptMetadata> loadLastInvoice() {
        Result result = invoiceService.fetchInvoice(pendingInvoice);
        if (result.isFailure()) {
            return PaymentResult.ofFailure(PaymentErrorCode.DALDENOR_UPLOAD_UNCONFIRMED);
        }

        ReceiptMetadata metadata = (ReceiptMetadata) result.getValue();
        if (metadata == null) {
            return PaymentResult.ofFailureMessage(PaymentErrorCode.DALDENOR_COMMUNICATION_ERROR, "Last invoice was not");
        }

        pendingInvoice = associateMetadata(pendingInvoice, metadata);

        return PaymentResult.ofSuccess(metadata);
    }
}
