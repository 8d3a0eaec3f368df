/*
 * Presenter for ErrorCategory lists. Unlike its siblings, it keeps no typed view reference of its
 * own.
 */
package app.presenter;

import androidx.annotation.NonNull;

import app.result.ErrorCategory;

public class ItemListPresenter extends BasePresenter<ErrorCategory> {

    public ItemListPresenter(@NonNull ItemListView view) {
        super(view);
    }

}
