/*
 * Runs transfer report queries of a TransferReport. Each query goes into its own new
 * ObservableValue that is returned to the caller, so two calls never share a LiveData. fetchSums
 * yields a DailyBalance result and transferAmounts yields a String one.
 */
package app.viewmodel3;

import app.receipt.BalanceFormFields;
import app.receipt.DailyBalance;

import daldenor.report.TransferReport;

import pos.payment.result.PaymentResult;

import scenario.Logger;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ObservableValue;
import usecase.ServiceContext;

public class ReportViewModel extends BaseUseCase<PaymentResult<String>> {

    private final TransferReport repository;

    public ReportViewModel(ServiceContext context, TransferReport repository, DataTrigger dataTrigger, Logger logger) {
        super(context, dataTrigger, logger);
        this.repository = repository;
    }

    private PaymentResult<String> fetchReport(BalanceFormFields params) { return repository.transferAmounts(params); }

    public androidx.lifecycle.MutableLiveData<PaymentResult<DailyBalance>> getReportsData() {
        ObservableValue<PaymentResult<DailyBalance>> reportsLiveData = new ObservableValue<>();
        executeInto(reportsLiveData, repository::fetchSums);
        return reportsLiveData;
    }

    public androidx.lifecycle.MutableLiveData<PaymentResult<String>> getReport(BalanceFormFields params) {
        ObservableValue<PaymentResult<String>> reportLiveData = new ObservableValue<>();
        // The lambda captures params and passes it unchanged to transferAmounts when the base
        // class runs it.
        executeInto(reportLiveData, () -> fetchReport(params));
        return reportLiveData;
    }
}
