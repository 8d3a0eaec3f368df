/*
 * Binds a RecordDao and a SettingsConfig to BasePresenter over Session and TransactionRecord as a
 * SettingsView; both arguments are also held in final fields of their own types.
 */
package app.presenters;

import base.BasePresenter;
import config.SettingsConfig;
import app.dao.RecordDao;
import payment.entity.TransactionRecord;
import app.presenter.SettingsView;
import session.Session;

public class SettingsPresenter extends BasePresenter<Session, TransactionRecord> implements SettingsView {

    private final RecordDao provider;
    private final SettingsConfig config;


    public SettingsPresenter(final RecordDao provider, final SettingsConfig config) {
        super(provider, config);

        this.provider = provider;
        this.config = config;

    }

}
