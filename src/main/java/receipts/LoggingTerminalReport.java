/*
 * Wraps TerminalReport so the daily and info reports each run inside Tracer.trace under a fixed
 * label, while the parent does the actual work.
 */
package receipts;

import app.receipt.PrintMode;

import fiscal.receipt.TextFormatter;

import tracing.Tracer;

import pos.payment.result.PaymentResult;

public class LoggingTerminalReport extends TerminalReport {
    private final Tracer logger;

    public LoggingTerminalReport(
            SummarySource source,
            Printer printer,
            TextFormatter formatter,
            PrintMode settings,
            Tracer logger
    ) {
        super(source, printer, formatter, settings);
        this.logger = logger;
    }

    /**
     * Routes to the parent method, so the method reference below does not call back into this
     * override.
     */
    private PaymentResult doDailyReport() {
        return super.dailyReport();
    }

    private PaymentResult doInfoReport() {
        return super.infoReport();
    }

    @Override
    public PaymentResult<String> dailyReport() {
        return logger.trace(
                "Daily",
                this::doDailyReport
        );
    }

    @Override
    public PaymentResult<String> infoReport() {
        return logger.trace(
                "Info",
                this::doInfoReport
        );
    }
}
