/*
 * Binds a SettingsRepository to the base use case with a String-typed result. It declares no
 * actions of its own, so all of its behaviour comes from BaseUseCase.
 */
package app.viewmodel3;

import app.payment.SettingsRepository;

import pos.payment.result.PaymentResult;

import scenario.Logger;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ServiceContext;

public class SettingsViewModel extends BaseUseCase<PaymentResult<String>> {

    private final SettingsRepository repository;

    public SettingsViewModel(ServiceContext context, SettingsRepository repository, DataTrigger dataTrigger, Logger logger) {
        super(context, dataTrigger, logger);
        this.repository = repository;
    }
}
