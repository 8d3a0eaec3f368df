/*
 * Loads session info from a SessionSource. Each getSessionData call creates a new ObservableValue,
 * hands it to executeInto with loadSession, and returns it. Every caller therefore observes only
 * its own load, and each repeated call starts another load.
 */
package app.viewmodel3;

import app.receipt.InfoSummary;

import session.SessionSource;

import pos.payment.result.PaymentResult;

import scenario.Logger;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ObservableValue;
import usecase.ServiceContext;

public class SessionViewModel extends BaseUseCase<PaymentResult<InfoSummary>> {

    private final SessionSource repository;

    public SessionViewModel(ServiceContext context, SessionSource repository, DataTrigger dataTrigger, Logger logger) {
        super(context, dataTrigger, logger);
        this.repository = repository;
    }

    public androidx.lifecycle.MutableLiveData<PaymentResult<InfoSummary>> getSessionData() {
        ObservableValue<PaymentResult<InfoSummary>> sessionLiveData = new ObservableValue<>();
        executeInto(sessionLiveData, repository::loadSession);
        return sessionLiveData;
    }
}
