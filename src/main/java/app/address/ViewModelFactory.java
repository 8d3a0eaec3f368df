/*
 * Supplies AddressNoteViewModel instances to ViewModelProvider. Each one is wired to a fresh
 * BalancePresenter built from the gateway and form data passed to the constructor.
 */
package app.address;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.balance.BalancePresenter;

import validation.BalanceGateway;

import app.receipt.CustomerData;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final BalanceGateway context;
    private final CustomerData formData;

    public ViewModelFactory(BalanceGateway context, CustomerData formData) {
        this.context = context;
        this.formData = formData;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and every request gets an AddressNoteViewModel, so the unchecked
        // cast holds only when that class is asked for.
        return (T) new AddressNoteViewModel(new BalancePresenter(context, formData));
    }
}
