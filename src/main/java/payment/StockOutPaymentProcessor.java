/*
 * Adds a separate type for stock-out documents on top of StandardPaymentProcessor with no
 * behaviour of its own: every payment and cancel call runs the inherited code, and
 * NamedStockOutPaymentProcessor extends this type to trace them.
 */
package payment;

import app.dispatch.Dispatcher;
import app.payment.CashRegister;
import app.payment.PaymentGateway;
import app.payment.PaymentService;
import app.payment.ReceiptBuilder;
import app.payment.StandardPaymentProcessor;
import fiscal.receipt.RoundingCalculator;
import fiscal.receipt.TextFormatter;
import payment.status.StatusReporter;
import pos.session.PrinterGateway;
import pos.session.ShiftGateway;
import pos.session.TransactionGateway;
import receipts.PaymentReceipts;

/**
 * Pays a stock-out document (výdajka) the way StandardPaymentProcessor pays a bill; the two are
 * wired alike.
 */
public class StockOutPaymentProcessor extends StandardPaymentProcessor {

    public StockOutPaymentProcessor(StatusReporter apiClient, PaymentReceipts documentStore, ShiftGateway cardSession, PrinterGateway paymentStore,
            TransactionGateway balanceCalculator, PaymentGateway paymentGateway, ReceiptBuilder receiptBuilder, CashRegister cashRegister,
            PaymentService paymentService, TextFormatter formatter, RoundingCalculator rounding,
            Dispatcher printerLog) {
        // All twelve collaborators go to the parent unchanged, so wiring this class needs exactly
        // what the bill processor needs.
        super(apiClient, documentStore, cardSession, paymentStore, balanceCalculator, paymentGateway, receiptBuilder, cashRegister, paymentService, formatter, rounding, printerLog);
    }
}
