package app.presenter;

import androidx.annotation.NonNull;

import app.listing.ListSource;
import app.listing.ListViewModelBase;
import receipt.AccountReceipt;

/**
 * Common base: passes the view to ListViewModelBase and keeps its own reference.
 */
abstract class BasePresenter<T> extends ListViewModelBase<T> implements AccountReceipt<T> {

    private final ListSource<T> view;

    BasePresenter(@NonNull ListSource<T> view) {
        super(view);
        this.view = view;
    }

}
