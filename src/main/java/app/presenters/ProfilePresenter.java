/*
 * Binds a TouchOperationDao and a ProfileConfig to BasePresenter over ResultCategory and
 * CardRecord as a ReportView, and also keeps both arguments in fields of their own types.
 */
package app.presenters;

import base.BasePresenter;
import config.ProfileConfig;
import app.dao.TouchOperationDao;
import payment.entity.CardRecord;
import app.presenter.ReportView;
import app.result.ResultCategory;

public class ProfilePresenter extends BasePresenter<ResultCategory, CardRecord> implements ReportView {

    private TouchOperationDao provider;
    private ProfileConfig config;


    public ProfilePresenter(final TouchOperationDao provider, final ProfileConfig config) {
        super(provider, config);

        this.provider = provider;
        this.config = config;

    }

}
