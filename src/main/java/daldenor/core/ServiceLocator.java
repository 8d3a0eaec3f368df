/*
 * Static facade over one ComponentProvider held in the public field instance. Each provide method
 * passes its arguments unchanged to a single create method of that provider and returns the
 * result. The returned type is set by the create call, not by the provide method's name; for
 * example, provideNavigator yields the FormViewModelFactory from createValidationFactory. instance
 * must be assigned before the first provide call, or that call throws NullPointerException.
 */
package daldenor.core;

import android.content.Context;
import android.content.res.Resources;

import app.address.ViewModelFactory;

import app.receipt.BalanceFormFields;
import app.receipt.CustomerData;
import app.receipt.TransferReceipt;

import app.report.ReportLoader;

import app.ui.dialogs.BillErrorDialogs;

import app.ui.payment.PaymentViewModelFactory;

import app.viewmodel2.ItemViewModelFactory;

import app.viewmodel2.FormViewModelFactory;

import fiscal.receipt.TextFormatter;

import sk.belvifen.daldenor.architecture.entity.TransferType;

public class ServiceLocator {
    /**
     * Public, mutable and unsynchronized; reassigning it changes what every later provide call
     * returns.
     */
    public static ComponentProvider instance;

    public static ViewModelFactory provideReceiptBuilder(CustomerData customerData) {
        return instance.createCashDeskFactory(customerData);
    }

    public static PaymentViewModelFactory provideTaxCalculator(BalanceFormFields fields) {
        return instance.createBalanceFormFactory(fields);
    }

    public static BillErrorDialogs provideResourceHelper(Resources resources) {
        return instance.createErrorDialogs(resources);
    }

    public static ItemViewModelFactory provideSettingsStore(Context context) {
        return instance.createRecordFactory(context);
    }

    public static FormViewModelFactory provideNavigator() {
        return instance.createValidationFactory();
    }

    public static TextFormatter provideSyncManager() {
        return instance.createTextFormatter();
    }

    /**
     * Returns the daldato factory, a different type from the app.viewmodel2 one returned by
     * provideSettingsStore.
     */
    public static daldato.ItemViewModelFactory provideDatabase(Context context) {
        return instance.createItemFactory(context);
    }

    public static daldato.PaymentViewModelFactory provideTransferHandler(TransferReceipt item, TransferType type) {
        return instance.createTransferFactory(item, type);
    }

    public static ReportLoader provideReportLoader(Context context) {
        return instance.createComponents(context);
    }
}
