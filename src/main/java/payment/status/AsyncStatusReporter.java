/*
 * Wraps both StatusReporter entry points in tracer calls. Each public override hands the tracer a
 * label and a supplier that runs the inherited synchronous logic, then returns whatever the tracer
 * returns.
 */
package payment.status;

import app.codes.TransactionKind;
import fiscal.receipt.TextFormatter;
import tracing.Tracer;
import pos.payment.result.PaymentResult;

public class AsyncStatusReporter extends StatusReporter {

    private final Tracer tracer;

    public AsyncStatusReporter(
            TransactionStateSource statusSource,
            DeviceStatusSource deviceStatus,
            ReceiptLabels labels,
            ReportTemplate template,
            TextFormatter textFormatter,
            CardStatusSource cardStatus,
            ReportFormatter formatter,
            Tracer tracer
    ) {
        super(statusSource, deviceStatus, labels, template, textFormatter, cardStatus, formatter);
        this.tracer = tracer;
    }

    /**
     * Calls super explicitly so that the lambda reaches the parent logic instead of recursing into
     * the traced override.
     */
    private PaymentResult<String> generateStatusSync(TransactionKind kind) {
        return super.generateStatus(kind);
    }

    private PaymentResult<String> generateReportSync() {
        return super.generateReport();
    }

    @Override
    public PaymentResult<String> generateStatus(TransactionKind kind) {
        return tracer.trace("Status - type: " + kind, () -> generateStatusSync(kind));
    }

    @Override
    public PaymentResult<String> generateReport() {
        // The report label is fixed and does not include a transaction kind.
        return tracer.trace("Status Report", this::generateReportSync);
    }
}
