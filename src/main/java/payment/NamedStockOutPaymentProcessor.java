/*
 * Gives the stock-out processor the same traced wrappers as the bill one: payWithDocument,
 * payWithDefault and cancel each pass the parent call to the tracer under a fixed label and return
 * its result. Because StockOutPaymentProcessor overrides none of these, the wrapped calls end in
 * StandardPaymentProcessor's code.
 */
package payment;

import app.receipt.PaymentFormFields;
import app.dispatch.Dispatcher;
import app.payment.CashRegister;
import app.payment.PaymentGateway;
import app.payment.PaymentService;
import app.payment.ReceiptBuilder;
import fiscal.receipt.RoundingCalculator;
import fiscal.receipt.TextFormatter;
import payment.status.StatusReporter;
import pos.session.PrinterGateway;
import pos.session.ShiftGateway;
import pos.session.TransactionGateway;
import receipts.PaymentReceipts;
import pos.payment.result.PaymentResult;
import tracing.Tracer;

/**
 * The stock-out payment processor with each payment call traced under the tracer's name.
 */
public class NamedStockOutPaymentProcessor extends StockOutPaymentProcessor {

    private final Tracer tracer;

    public NamedStockOutPaymentProcessor(StatusReporter apiClient, PaymentReceipts documentStore, ShiftGateway cardSession, PrinterGateway paymentStore,
            TransactionGateway balanceCalculator, PaymentGateway paymentGateway, ReceiptBuilder receiptBuilder, CashRegister cashRegister,
            PaymentService paymentService, TextFormatter formatter, RoundingCalculator rounding,
            Tracer tracer, Dispatcher printerLog) {
        // Arguments reach StockOutPaymentProcessor in the order its constructor takes them, which
        // matches the bill processor, so the tracer is the only extra one.
        super(apiClient, documentStore, cardSession, paymentStore, balanceCalculator, paymentGateway, receiptBuilder, cashRegister, paymentService, formatter, rounding, printerLog);
        this.tracer = tracer;
    }

    @Override
    public PaymentResult<String> payWithDocument(long orderId, PaymentFormFields paymentFormFields) {
        return tracer.trace("payWithDocument", () -> super.payWithDocument(orderId, paymentFormFields));
    }

    @Override
    public PaymentResult<String> payWithDefault(long orderId) {
        return tracer.trace("payWithDefault", () -> super.payWithDefault(orderId));
    }

    @Override
    public PaymentResult<Void> cancel(long orderId) {
        // The tracer's result type follows the wrapped call, here PaymentResult<Void> rather than
        // the String of the two payment calls.
        return tracer.trace("cancel", () -> super.cancel(orderId));
    }
}
