/*
 * Wraps PaymentReceipts so payment, print and copy calls each run through the Tracer with a
 * message built from their arguments. Each override hands trace a deferred call to a private
 * helper that invokes the parent implementation, and returns whatever trace returns.
 */
package receipts;

import app.receipt.PrintMode;

import fiscal.receipt.TextFormatter;

import tracing.Tracer;

import pos.payment.result.PaymentResult;

public class LoggingPaymentReceipts extends PaymentReceipts {
    private final Tracer logger;

    public LoggingPaymentReceipts(
            PaymentGateway gateway,
            Printer printer,
            TextFormatter formatter,
            PrintMode settings,
            boolean enabled,
            Tracer logger
    ) {
        super(gateway, printer, formatter, settings, enabled);
        this.logger = logger;
    }

    /**
     * Calls super to reach the parent method; calling createCardReceipt here would re-enter the
     * override and trace again endlessly. The helpers below work the same way.
     */
    private PaymentResult doPayment(String orderId, String amount) {
        return super.createCardReceipt(orderId, amount);
    }

    private PaymentResult doPrint(String data) {
        return super.print(data);
    }

    private PaymentResult doPrintCopy(String data) {
        return super.printCopy(data);
    }

    @Override
    public PaymentResult<String> createCardReceipt(String orderId, String amount) {
        return logger.trace(
                "Payment - id: " + orderId + ", amount: " + amount,
                () -> doPayment(orderId, amount)
        );
    }

    @Override
    public PaymentResult<String> print(String data) {
        // The trace message embeds the full document text passed in.
        return logger.trace(
                "Print - content: " + data,
                () -> doPrint(data)
        );
    }

    @Override
    public PaymentResult<String> printCopy(String data) {
        return logger.trace(
                "Print copy - content: " + data,
                () -> doPrintCopy(data)
        );
    }
}
