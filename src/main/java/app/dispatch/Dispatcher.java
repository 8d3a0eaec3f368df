/*
 * Resolves an operation type to an integer code and passes it to the listener's update; dispatch
 * does nothing while no listener is set.
 */
package app.dispatch;

import app.clock.Clock;

public class Dispatcher {
    private final OperationCodeResolver resolver;
    public Clock listener;

    public Dispatcher(OperationCodeResolver resolver) {
        this.resolver = resolver;
    }

    public void dispatch(OperationType operationType) {
        if (listener == null) {
            return;
        }

        int code = resolver.resolveCode(operationType);
        listener.update(code);
    }
}
