/*
 * Declares an abstract provider of factories and helpers. Each create method builds one object
 * from its arguments. The other accessors report a version number, an observable status text,
 * whether the app runs on an emulator, and a register id. Several create methods are
 * package-private, so code outside this package reaches them through the static wrappers in
 * ServiceLocator.
 */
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

import app.viewmodel2.FormViewModelFactory;

import fiscal.receipt.TextFormatter;

import sk.belvifen.daldenor.architecture.entity.TransferType;

public abstract class ComponentProvider {

    abstract ViewModelFactory createCashDeskFactory(CustomerData customerData);

    abstract PaymentViewModelFactory createBalanceFormFactory(BalanceFormFields balance);

    public abstract int getVersion();

    public abstract LiveData<String> getStatusText();

    abstract BillErrorDialogs createErrorDialogs(Resources res);

    abstract ItemViewModelFactory createRecordFactory(Context context);

    abstract FormViewModelFactory createValidationFactory();

    abstract TextFormatter createTextFormatter();

    /**
     * Returns the daldato type, not the app.viewmodel2 ItemViewModelFactory that
     * createRecordFactory returns under the same simple name.
     */
    abstract daldato.ItemViewModelFactory createItemFactory(Context context);

    abstract daldato.PaymentViewModelFactory createTransferFactory(TransferReceipt item, TransferType type);

    public abstract boolean isEmulator();

    public abstract long getRegisterId();

    abstract ReportLoader createComponents(Context context);
}
