/*
 * Presenter for ResultCategory lists that also implements Refreshable. It holds a typed ReportView
 * next to the base class's reference.
 */
package app.presenter;

import androidx.annotation.NonNull;

import actions.Refreshable;
import app.result.ResultCategory;

public class ReportPresenter extends BasePresenter<ResultCategory>
        implements Refreshable {

    private final ReportView view;

    public ReportPresenter(@NonNull ReportView view) {
        super(view);
        this.view = view;
    }



}
