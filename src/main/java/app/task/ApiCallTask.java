/*
 * Use case typed to Result<Void> that passes its service context, trigger and logger to
 * BaseUseCase and stores the given RequestSender in a field.
 */
package app.task;

import app.request.RequestSender;

import app.result.Result;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ServiceContext;

import scenario.Logger;

public class ApiCallTask extends BaseUseCase<Result<Void>> {
    private final RequestSender dispatcher;

    public ApiCallTask(ServiceContext serviceContext, RequestSender dispatcher, DataTrigger trigger, Logger logger) {
        super(serviceContext, trigger, logger);
        this.dispatcher = dispatcher;
    }
}
