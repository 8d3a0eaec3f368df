/*
 * Adds a Tracer to the four service parameters of ServiceConfig. The base constructor stores the
 * reader, writer, handler and scheduler, while this class keeps the tracer in its own final field.
 */
package services;

import app.dispatch.Dispatcher;

import tracing.Tracer;

import payment.status.StatusReporter;

/**
 * {@link ServiceConfig} with a tracer instance added.
 */
public class ExtendedServiceConfig extends ServiceConfig {
    private final Tracer options;

    public ExtendedServiceConfig(TouchOperation reader,
                                 AccountReceipt writer,
                                 StatusReporter handler,
                                 Dispatcher scheduler,
                                 Tracer options) {
        super(reader, writer, handler, scheduler);
        this.options = options;
    }
}
