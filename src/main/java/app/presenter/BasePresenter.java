/*
 * Package-private base for the presenters that follow. It hands the list view to ListViewModelBase
 * and also keeps its own reference; the item type must extend common.ResultTag.
 */
package app.presenter;

import androidx.annotation.NonNull;

import app.listing.ListSource;
import app.listing.ListViewModelBase;
import store.StoreOptions;

abstract class BasePresenter<T extends common.ResultTag> extends ListViewModelBase<T> implements StoreOptions<T> {

    private final ListSource<T> view;

    BasePresenter(@NonNull ListSource<T> view) {
        super(view);
        this.view = view;
    }

}
