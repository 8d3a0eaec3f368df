/*
 * Adds tracing around TransferReport's two public operations, giving each a label and delegating
 * through a private helper to the superclass method. The transfer label embeds the form's string
 * form, so what is traced depends on how BalanceFormFields renders itself.
 */
package daldenor.report;

import app.dispatch.Dispatcher;
import app.receipt.BalanceFormFields;
import app.receipt.DailyBalance;
import cash.transfer.TransferProcessor;
import tracing.Tracer;
import payment.status.StatusReporter;
import pos.payment.result.PaymentResult;

public class TracedTransferReport extends TransferReport {

    private final Tracer tracer;

    public TracedTransferReport(StatusReporter aConnection, SumsSource aSumsSource, BalanceReport aBalanceReport, TransferProcessor aTransferService, Tracer aTracer, Dispatcher aProgress) {
        super(aConnection, aSumsSource, aBalanceReport, aTransferService, aProgress);
        tracer = aTracer;
    }

    /**
     * Calls the untraced implementation.
     */
    private PaymentResult fetchSumsBase() {

        return super.fetchSums();
    }

    /**
     * Calls the untraced implementation.
     */
    private PaymentResult transferAmountsBase(BalanceFormFields form) {

        return super.transferAmounts(form);
    }

    @Override
    public PaymentResult<DailyBalance> fetchSums() {
        TracedTransferReport self = this;
        // The lambda goes through fetchSumsBase, so the tracer wraps the untraced superclass
        // logic.
        return tracer.trace("Download sums", () -> self.fetchSumsBase());
    }

    @Override
    public PaymentResult<String> transferAmounts(BalanceFormFields inForm) {
        TracedTransferReport self = this;
        // The form is appended through its toString, so the label shows whatever that method
        // produces.
        StringBuilder donLoc = new StringBuilder();
        donLoc.append("Print balance - form: ");
        donLoc.append(inForm);
        return tracer.trace(donLoc.toString(), () -> self.transferAmountsBase(inForm));
    }
}
