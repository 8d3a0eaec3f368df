/*
 * A use case whose only work is the dispatcher's sendFirstSuccessful, run through the base class's
 * execute with the context, trigger and logger it was built with; the dispatcher is its only state
 * of its own.
 */
package app.diagnostic;

import app.result.Result;
import app.sequence.ValueDispatcher;
import scenario.Logger;
import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ServiceContext;

/**
 * Sends the diagnostic data (the network log) to the back office.
 */
public class DiagnosticViewModel extends BaseUseCase<Result<Void>> {
    private final ValueDispatcher dispatcher;

    public DiagnosticViewModel(ServiceContext context, ValueDispatcher dispatcher, DataTrigger trigger,
                               Logger logger) {
        super(context, trigger, logger);
        this.dispatcher = dispatcher;
    }

    /**
     * Sends the log off the main thread; what could not be sent stays for the next try.
     */
    public void w() {
        execute(dispatcher::sendFirstSuccessful);
    }
}
