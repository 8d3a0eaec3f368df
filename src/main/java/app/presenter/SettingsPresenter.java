package app.presenter;

import androidx.annotation.NonNull;

import session.Session;

public class SettingsPresenter extends BasePresenter<Session> {
    private final SettingsView view;
    private final AccountReceipt helper;

    /**
     * The helper is kept beside the view; neither is checked for null here.
     */
    public SettingsPresenter(@NonNull SettingsView view,
                             @NonNull AccountReceipt helper) {
        super(view);
        this.view = view;
        this.helper = helper;
    }



}
