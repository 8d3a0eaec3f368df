/*
 * Presenter for StatusCategory lists that also implements Exportable. It keeps a typed HistoryView
 * next to the base class's reference.
 */
package app.presenter;

import androidx.annotation.NonNull;

import actions.Exportable;
import app.result.StatusCategory;

public class HistoryPresenter extends BasePresenter<StatusCategory>
        implements Exportable {
    private final HistoryView view;

    public HistoryPresenter(@NonNull HistoryView view) {
        super(view);
        this.view = view;
    }

}
