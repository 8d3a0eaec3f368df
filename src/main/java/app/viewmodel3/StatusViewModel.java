/*
 * Reports terminal status from a TerminalReport. isReady asks isEnabled directly on the calling
 * thread. The two load methods run dailyReport or infoReport through execute and return the base
 * getResult LiveData.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;

import receipts.TerminalReport;

import pos.payment.result.PaymentResult;

import scenario.Logger;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ServiceContext;

public class StatusViewModel extends BaseUseCase<PaymentResult<String>> {

    private final TerminalReport repository;

    public StatusViewModel(ServiceContext context, TerminalReport repository, DataTrigger dataTrigger, Logger logger) {
        super(context, dataTrigger, logger);
        this.repository = repository;
    }

    public boolean isReady() { return repository.isEnabled(); }

    public LiveData<PaymentResult<String>> loadPrimaryState() {
        // The LiveData is taken from getResult before execute is called, and loadSecondaryState
        // keeps the same order.
        LiveData<PaymentResult<String>> status = getResult();
        execute(repository::dailyReport);
        return status;
    }

    public LiveData<PaymentResult<String>> loadSecondaryState() {
        LiveData<PaymentResult<String>> securityStatus = getResult();
        execute(repository::infoReport);
        return securityStatus;
    }
}
