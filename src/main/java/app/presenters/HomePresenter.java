/*
 * Binds a KeyboardUserDao and a HomeConfig to BasePresenter over StatusCategory and KeyboardUser
 * as a HistoryView, and also keeps the DAO in a field of its own type.
 */
package app.presenters;

import base.BasePresenter;
import config.HomeConfig;
import app.dao.KeyboardUserDao;
import payment.entity.KeyboardUser;
import app.presenter.HistoryView;
import app.result.StatusCategory;

public class HomePresenter extends BasePresenter<StatusCategory, KeyboardUser> implements HistoryView {

    private KeyboardUserDao provider;


    public HomePresenter(final KeyboardUserDao provider, final HomeConfig config) {
        super(provider, config);

        this.provider = provider;

    }

}
