/*
 * Presenter for WarningCategory lists. It keeps a typed DetailView reference in addition to the
 * base class's copy.
 */
package app.presenter;

import androidx.annotation.NonNull;

import app.result.WarningCategory;

public class DetailPresenter extends BasePresenter<WarningCategory> {
    private final DetailView view;

    public DetailPresenter(@NonNull DetailView view) {
        super(view);
        this.view = view;
    }

}
