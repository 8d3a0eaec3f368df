/*
 * Presenter for Session lists. It also stores a caller-supplied StoreOptions helper, separate from
 * the StoreOptions type it inherits through BasePresenter.
 */
package app.presenter;

import androidx.annotation.NonNull;

import session.Session;
import store.StoreOptions;

public class SettingsPresenter extends BasePresenter<Session> {
    private final SettingsView view;
    private final StoreOptions helper;

    public SettingsPresenter(@NonNull SettingsView view,
                             @NonNull StoreOptions helper) {
        super(view);
        this.view = view;
        this.helper = helper;
    }



}
