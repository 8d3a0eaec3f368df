/*
 * Groups the reader, writer, status handler and dispatcher that service classes need. All four
 * fields are final and set once in the constructor without null checks.
 */
package services;

import app.dispatch.Dispatcher;

import payment.status.StatusReporter;

/**
 * Simple data class which groups together parameters for service classes.
 */
public class ServiceConfig {
    private final TouchOperation reader;
    private final AccountReceipt writer;
    private final StatusReporter handler;
    private final Dispatcher scheduler;

    public ServiceConfig(TouchOperation reader,
                         AccountReceipt writer,
                         StatusReporter handler,
                         Dispatcher scheduler) {
        this.reader = reader;
        this.writer = writer;
        this.handler = handler;
        this.scheduler = scheduler;
    }
}
