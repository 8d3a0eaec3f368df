package app.task;

import app.dispatcher.TaskDispatcher;

import app.result.Result;

import app.usecase.BaseUseCase;
import app.usecase.DataTrigger;
import app.usecase.ServiceContext;

import scenario.Logger;

/**
 * Use case returning a Result with no value; holds a TaskDispatcher beside the base dependencies.
 */
public class ApiCallTask extends BaseUseCase<Result<Void>> {
    private final TaskDispatcher dispatcher;

    public ApiCallTask(ServiceContext serviceContext, TaskDispatcher dispatcher, DataTrigger trigger, Logger logger) {
        super(serviceContext, trigger, logger);
        this.dispatcher = dispatcher;
    }
}
