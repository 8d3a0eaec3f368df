/*
 * Binds a LinkDao and a DialogConfig to BasePresenter over WarningCategory and Link as a
 * DetailView, with no behavior of its own.
 */
package app.presenters;

import base.BasePresenter;
import config.DialogConfig;
import app.dao.LinkDao;
import payment.entity.Link;
import app.presenter.DetailView;
import app.result.WarningCategory;

public class DialogPresenter extends BasePresenter<WarningCategory, Link> implements DetailView {

    public DialogPresenter(final LinkDao provider, final DialogConfig config) {
        super(provider, config);
    }

}
