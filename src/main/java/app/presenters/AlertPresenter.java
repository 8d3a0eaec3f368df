/*
 * Binds a SortimentDao and an AlertConfig to BasePresenter over ErrorCategory and Sortiment as an
 * ItemListView, adding no behavior.
 */
package app.presenters;

import base.BasePresenter;
import config.AlertConfig;
import app.dao.SortimentDao;
import payment.entity.Sortiment;
import app.presenter.ItemListView;
import app.result.ErrorCategory;

public class AlertPresenter extends BasePresenter<ErrorCategory, Sortiment> implements ItemListView {

    public AlertPresenter(final SortimentDao provider, final AlertConfig config) {
        super(provider, config);
    }

}
