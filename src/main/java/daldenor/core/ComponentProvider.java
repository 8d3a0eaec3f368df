package daldenor.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;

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
 * Supplies the objects handed out by ServiceLocator. The provide methods are package-private, so
 * outside code reaches them only through ServiceLocator.
 */
public abstract class ComponentProvider {

    abstract ViewModelFactory provideReceiptBuilder(CustomerData customerData);

    abstract PaymentViewModelFactory provideTaxCalculator(BalanceFormFields balance);

    public abstract int getVersion();

    public abstract LiveData<String> getStatusText();

    abstract BillErrorDialogs provideResourceHelper(Resources res);

    abstract ItemViewModelFactory provideSettingsStore(Context context);

    abstract Navigator provideNavigator();

    abstract TextFormatter provideSyncManager();

    abstract daldato.ItemViewModelFactory provideDatabase(Context context);

    abstract daldato.PaymentViewModelFactory provideTransferHandler(TransferReceipt item, TransferType type);

    public abstract boolean isEnabled();

    public abstract long getTimeout();

    abstract ReportLoader provideReportLoader(Context context);
}
