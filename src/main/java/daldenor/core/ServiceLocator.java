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

import app.viewmodel2.Navigator;

import fiscal.receipt.TextFormatter;

import sk.belvifen.daldenor.architecture.entity.TransferType;

/**
 * Static entry to a ComponentProvider. instance must be assigned before any provide call, or a
 * NullPointerException follows.
 */
public class ServiceLocator {
    public static ComponentProvider instance;

    /**
     * Each method delegates unchanged to instance, so the returned type is whatever that provider
     * builds.
     */
    public static ViewModelFactory provideReceiptBuilder(CustomerData customerData) {
        return instance.provideReceiptBuilder(customerData);
    }

    public static PaymentViewModelFactory provideTaxCalculator(BalanceFormFields fields) {
        return instance.provideTaxCalculator(fields);
    }

    public static BillErrorDialogs provideResourceHelper(Resources resources) {
        return instance.provideResourceHelper(resources);
    }

    public static ItemViewModelFactory provideSettingsStore(Context context) {
        return instance.provideSettingsStore(context);
    }

    public static Navigator provideNavigator() {
        return instance.provideNavigator();
    }

    public static TextFormatter provideSyncManager() {
        return instance.provideSyncManager();
    }

    public static daldato.ItemViewModelFactory provideDatabase(Context context) {
        return instance.provideDatabase(context);
    }

    public static daldato.PaymentViewModelFactory provideTransferHandler(TransferReceipt item, TransferType type) {
        return instance.provideTransferHandler(item, type);
    }

    public static ReportLoader provideReportLoader(Context context) {
        return instance.provideReportLoader(context);
    }
}
