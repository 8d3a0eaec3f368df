/*
 * Use case yielding Result<String>. It passes the service context, trigger and logger to
 * BaseUseCase and stores the given Mapper in a field.
 */
package loader;

import app.result.Result;

import app.mapping.Mapper;

import scenario.Logger;

import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ServiceContext;

public class StringLoader extends BaseUseCase<Result<String>> {
    private Mapper mapper;

    public StringLoader(ServiceContext serviceCallAdapter, Mapper mapper,
                        DataTrigger dataTrigger,
                        Logger logger) {
        super(serviceCallAdapter, dataTrigger, logger);
        this.mapper = mapper;
    }
}
