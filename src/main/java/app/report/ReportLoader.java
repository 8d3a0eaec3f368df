/*
 * A view-model factory that maps each requested class to a constructor call, fetching the shared
 * context, trigger and logger plus the one service that view model wraps from their suppliers at
 * that moment. Because get() is called only in the matching branch, a service's supplier runs only
 * when its view model is built, e.g. building ReceiptViewModel calls cashDesk.get() but never
 * sync.get().
 */
package app.report;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.function.Supplier;

import app.action.ActionDispatcher;
import app.daldenor.service.InvoiceIssuer;
import app.payment.StandardPaymentProcessor;
import app.viewmodel3.CounterViewModel;
import app.viewmodel3.CustomerViewModel;
import app.viewmodel3.LookupViewModel;
import app.viewmodel3.ProductViewModel;
import app.viewmodel3.ReceiptViewModel;
import app.viewmodel3.ReportViewModel;
import app.viewmodel3.SessionViewModel;
import app.viewmodel3.StatusViewModel;
import app.viewmodel3.TransferViewModel;
import auth.AuthViewModel;
import cash.transfer.TransferProcessor;
import daldenor.report.BalanceReport;
import daldenor.report.TransferReport;
import fiscal.receipt.FiscalService;
import messaging.MessageViewModel;
import receipt.ReceiptService;
import receipts.TerminalReport;
import scenario.Logger;
import usecase.DataTrigger;
import usecase.ServiceContext;

/**
 * Builds the fiscal module's view models, each on the service it wraps. The services are built
 * only when a view model asks for them.
 */
public class ReportLoader implements ViewModelProvider.Factory {

    /**
     * These three are fetched for every view model except AuthViewModel and MessageViewModel;
     * whether each call returns a shared or a new object is up to the supplier.
     */
    private final Supplier<Logger> logger;
    private final Supplier<ServiceContext> context;
    private final Supplier<DataTrigger> trigger;
    /**
     * Each service supplier feeds exactly one view model in create: sync to CounterViewModel,
     * balance to ProductViewModel, posReconciliation to StatusViewModel, transfer to
     * TransferViewModel, invoice to CustomerViewModel, extendedBalance to ReportViewModel, receipt
     * to SessionViewModel, cashDesk to ReceiptViewModel and paymentBill to LookupViewModel.
     */
    private final Supplier<BalanceReport> balance;
    private final Supplier<TransferReport> extendedBalance;
    private final Supplier<InvoiceIssuer> invoice;
    private final Supplier<StandardPaymentProcessor> paymentBill;
    private final Supplier<TransferProcessor> transfer;
    private final Supplier<ReceiptService> receipt;
    private final Supplier<FiscalService> sync;
    private final Supplier<TerminalReport> posReconciliation;
    private final Supplier<ActionDispatcher> cashDesk;

    /**
     * The stock-out, rounding, catalog and bill services are offered too; no view model of the
     * module asks for them.
     */
    public ReportLoader(Supplier<Logger> logger, Supplier<ServiceContext> context, Supplier<DataTrigger> trigger,
                        Supplier<BalanceReport> balance, Supplier<TransferReport> extendedBalance, Supplier<InvoiceIssuer> invoice,
                        Supplier<StandardPaymentProcessor> paymentBill, Supplier<?> stockOut, Supplier<TransferProcessor> transfer,
                        Supplier<ReceiptService> receipt, Supplier<FiscalService> sync, Supplier<TerminalReport> posReconciliation,
                        Supplier<ActionDispatcher> cashDesk, Supplier<?> rounding, Supplier<?> catalog, Supplier<?> billPayment,
                        Supplier<?> billInquiry) {
        this.logger = logger;
        this.context = context;
        this.trigger = trigger;
        this.balance = balance;
        this.extendedBalance = extendedBalance;
        this.invoice = invoice;
        this.paymentBill = paymentBill;
        this.transfer = transfer;
        this.receipt = receipt;
        this.sync = sync;
        this.posReconciliation = posReconciliation;
        this.cashDesk = cashDesk;
    }

    /**
     * The unchecked casts hold because each branch builds an instance of exactly the class it
     * compared modelClass against.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Classes are compared with ==, so only these exact classes are built; a subclass of one
        // of them gets no match and ends in the AssertionError.
        if (modelClass == CounterViewModel.class) {
            // Arguments are evaluated left to right, so context is fetched before the service,
            // then trigger and logger; a supplier that throws stops the view model from being
            // built.
            return (T) new CounterViewModel(context.get(), sync.get(), trigger.get(), logger.get());
        } else if (modelClass == ProductViewModel.class) {
            return (T) new ProductViewModel(context.get(), balance.get(), trigger.get(), logger.get());
        } else if (modelClass == StatusViewModel.class) {
            return (T) new StatusViewModel(context.get(), posReconciliation.get(), trigger.get(), logger.get());
        } else if (modelClass == TransferViewModel.class) {
            return (T) new TransferViewModel(context.get(), transfer.get(), trigger.get(), logger.get());
        } else if (modelClass == CustomerViewModel.class) {
            return (T) new CustomerViewModel(context.get(), invoice.get(), trigger.get(), logger.get());
        } else if (modelClass == ReportViewModel.class) {
            return (T) new ReportViewModel(context.get(), extendedBalance.get(), trigger.get(), logger.get());
        } else if (modelClass == SessionViewModel.class) {
            return (T) new SessionViewModel(context.get(), receipt.get(), trigger.get(), logger.get());
        } else if (modelClass == ReceiptViewModel.class) {
            return (T) new ReceiptViewModel(context.get(), cashDesk.get(), trigger.get(), logger.get());
        } else if (modelClass == LookupViewModel.class) {
            return (T) new LookupViewModel(context.get(), paymentBill.get(), trigger.get(), logger.get());
        } else if (modelClass == AuthViewModel.class) {
            // These two take no arguments, so building them calls no supplier at all.
            return (T) new AuthViewModel();
        } else if (modelClass == MessageViewModel.class) {
            return (T) new MessageViewModel();
        }
        // An AssertionError is an Error, so a catch of Exception around the factory does not stop
        // it.
        throw new AssertionError("Unknown view model: " + modelClass.getName());
    }
}
