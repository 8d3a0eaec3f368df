/*
 * Adds tracing around the three public transfer operations of TransferProcessor. Each override
 * builds a label from its arguments and passes the tracer a callback that calls a private helper,
 * which in turn calls the superclass method. Going through the helper keeps the callback on the
 * base logic instead of re-entering the override. Every other behavior, including all
 * pending-transfer state, is inherited unchanged.
 */
package cash.transfer;

import app.dispatch.Dispatcher;
import app.dispatch.PriorityProvider;
import app.dispatch.ValueSource;

import app.receipt.TransferFormFields;
import app.receipt.TransferMethodAmounts;

import tracing.Tracer;

import payment.status.StatusReporter;

import pos.payment.result.PaymentResult;

import sk.belvifen.daldenor.architecture.entity.TransferType;

/**
 * Transfer processor that runs its public operations through a tracer.
 */
public class ForcedTransferProcessor extends TransferProcessor {

    /**
     * Receives each traced operation; it is not passed to the superclass.
     */
    private final Tracer tracer;

    public ForcedTransferProcessor(
            StatusReporter context,
            InvoiceService invoiceService,
            InvoiceStore invoiceStore,
            TotalsRecorder totalsRecorder,
            PriorityProvider sequenceSource,
            ValueSource numberSource,
            UploadService uploader,
            Tracer tracer,
            Dispatcher reporter
    ) {
        super(context, invoiceService, invoiceStore, totalsRecorder, sequenceSource, numberSource, uploader, reporter);
        this.tracer = tracer;
    }

    private PaymentResult forceUploadDirect() {
        return super.forceUpload();
    }

    private PaymentResult transferFormDirect(TransferFormFields form, TransferType type) {
        return super.transferForm(form, type);
    }

    private PaymentResult transferAmountsDirect(TransferMethodAmounts payload, TransferType type) {
        return super.transferAmounts(payload, type);
    }

    @Override
    public PaymentResult<String> forceUpload() {
        return tracer.trace("Transfer - force upload: ", this::forceUploadDirect);
    }

    @Override
    public PaymentResult<String> transferForm(TransferFormFields form, TransferType type) {
        // The label is built by string concatenation before the tracer runs, so form and type go
        // through toString, or print as "null", on every call.
        return tracer.trace("Transfer - form: " + form + ", type: " + type, () -> this.transferFormDirect(form, type));
    }

    @Override
    public PaymentResult<String> transferAmounts(TransferMethodAmounts payload, TransferType type) {
        return tracer.trace("Transfer - amounts: " + payload + ", type: " + type, () -> this.transferAmountsDirect(payload, type));
    }
}
