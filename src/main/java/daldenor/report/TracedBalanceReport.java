/*
 * Wraps each public BalanceReport operation in a tracer call with a descriptive label. Each
 * override hands the tracer a lambda that calls a private helper, and the helper calls the
 * superclass method, so the report logic stays in BalanceReport. The package-private balance() is
 * not overridden, so TransferReport's call to it is not traced here. The overrides return whatever
 * tracer.trace returns.
 */
package daldenor.report;

import app.dispatch.Dispatcher;
import fiscal.receipt.TextFormatter;
import tracing.Tracer;
import payment.status.StatusReporter;
import pos.payment.result.PaymentResult;

public class TracedBalanceReport extends BalanceReport {

    private final Tracer tracer;

    /**
     * The tracer comes before the dispatcher here, unlike the order the superclass constructor
     * takes.
     */
    public TracedBalanceReport(StatusReporter aConnection, ReportSender aSender, ReportSource aSource, TitleSource aTitle, TextFormatter aFormatter, Tracer aTracer, Dispatcher aProgress, boolean aHeaderFlag, boolean aFooterFlag) {
        super(aConnection, aSender, aSource, aTitle, aFormatter, aProgress, aHeaderFlag, aFooterFlag);
        tracer = aTracer;
    }

    /**
     * Calls the untraced implementation.
     */
    private PaymentResult overviewBalanceBase() {

        return super.overviewBalance();
    }

    /**
     * Calls the untraced implementation.
     */
    private Integer defaultIntervalBase() {

        return super.defaultInterval();
    }

    /**
     * Calls the untraced implementation.
     */
    private PaymentResult dailyBalanceCopyBase(String number) {

        return super.dailyBalanceCopy(number);
    }

    /**
     * Calls the untraced implementation.
     */
    private PaymentResult dailyBalanceWithErrorsBase() {

        return super.balanceWithErrors();
    }

    /**
     * Calls the untraced implementation.
     */
    private PaymentResult infoBase() {

        return super.info();
    }

    /**
     * Calls the untraced implementation.
     */
    private PaymentResult intervalBalanceForMonthBase(int month) {

        return super.intervalBalanceForMonth(month);
    }

    /**
     * Calls the untraced implementation.
     */
    private PaymentResult lastDocumentBase() {

        return super.lastDocument();
    }

    @Override
    public int defaultInterval() {
        TracedBalanceReport self = this;
        // The helper returns Integer, and the traced result is unboxed to int on return.
        return tracer.trace("Default interval", () -> self.defaultIntervalBase());
    }

    @Override
    public PaymentResult<String> dailyBalanceCopy(String inItem) {
        TracedBalanceReport self = this;
        // The label includes the document number. A null number appears as the text "null", since
        // StringBuilder appends it that way.
        StringBuilder donLoc = new StringBuilder();
        donLoc.append("Daily balance copy - number: ");
        donLoc.append(inItem);
        return tracer.trace(donLoc.toString(), () -> self.dailyBalanceCopyBase(inItem));
    }

    @Override
    public PaymentResult<String> balanceWithErrors() {
        TracedBalanceReport self = this;
        return tracer.trace("Daily balance with errors", () -> self.dailyBalanceWithErrorsBase());
    }

    @Override
    public PaymentResult<String> info() {
        TracedBalanceReport self = this;
        return tracer.trace("Info", () -> self.infoBase());
    }

    @Override
    public PaymentResult<String> intervalBalanceForMonth(int monthNumber) {
        TracedBalanceReport self = this;
        // The label is built before validation, so an invalid month is still traced; it comes back
        // as a failure result, not an exception.
        StringBuilder donLoc = new StringBuilder();
        donLoc.append("Interval balance - month: ");
        donLoc.append(monthNumber);
        return tracer.trace(donLoc.toString(), () -> self.intervalBalanceForMonthBase(monthNumber));
    }

    @Override
    public PaymentResult<String> lastDocument() {
        TracedBalanceReport self = this;
        return tracer.trace("Last document", () -> self.lastDocumentBase());
    }

    @Override
    public PaymentResult<String> overviewBalance() {
        TracedBalanceReport self = this;
        return tracer.trace("Overview balance", () -> self.overviewBalanceBase());
    }
}
