/*
 * Use case of the stock module that keeps the sync queue, seen through the Repository interface,
 * beside the context, trigger and logger it passes to BaseUseCase.
 */
package app.report;

import app.repository.Repository;
import scenario.Logger;
import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ServiceContext;

/**
 * Use case over the sync queue of the stock module.
 */
public class ReportTask extends BaseUseCase<Object> {
    private final Repository repository;

    public ReportTask(ServiceContext context, Repository repository, DataTrigger trigger, Logger logger) {
        super(context, trigger, logger);
        this.repository = repository;
    }
}
