/*
 * Adds tracing to InvoiceIssuer by overriding four of its public operations. Each override runs
 * the base version through Tracer.trace with a descriptive label and returns what trace returns,
 * so the base logic itself is unchanged. setStatusListener and retrieveLastInvoice are not
 * overridden, so they run without tracing. The constructor passes every dependency straight to the
 * superclass and keeps only the tracer.
 */
package app.daldenor.service;

import app.dispatch.Dispatcher;
import app.dispatch.PriorityProvider;
import app.dispatch.ValueSource;
import app.receipt.InvoiceFormFields;
import tracing.Tracer;
import fiscal.receipt.RoundingCalculator;
import fiscal.receipt.TextFormatter;
import payment.status.StatusReporter;
import pos.payment.result.PaymentResult;
import receipts.PaymentReceipts;

public class LoggedInvoiceIssuer extends InvoiceIssuer {
    private final Tracer operationLogger;

    public LoggedInvoiceIssuer(StatusReporter configuration,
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
                               long id,
                               Tracer operationLogger
    ) {
        super(configuration,
                printer,
                invoiceService,
                invoiceStorage,
                displayService,
                sequencer,
                counter,
                uploadService,
                stringEncoder,
                paymentCalculator,
                progress,
                id);
        this.operationLogger = operationLogger;
    }

    @Override
    public PaymentResult<String> refillPaper() {
        // The method reference to super defers the base call until trace invokes it.
        return this.operationLogger.trace("Invoice - paper refill: ", super::refillPaper);
    }

    @Override
    public PaymentResult<String> forceUpload() {
        return this.operationLogger.trace("Invoice - force upload: ", super::forceUpload);
    }

    @Override
    public PaymentResult<String> printPosCopy(String data) {
        // The raw copy data is concatenated into the label, so null data shows as the text null.
        return this.operationLogger.trace("PoS copy - content: " + data, () -> super.printPosCopy(data));
    }

    @Override
    public PaymentResult<String> issueInvoice(InvoiceFormFields formData) {
        // The form object is concatenated into the label, so its toString decides what the trace
        // shows. The lambda captures formData for the deferred base call.
        return this.operationLogger.trace("Invoice - form: " + formData, () -> super.issueInvoice(formData));
    }
}
