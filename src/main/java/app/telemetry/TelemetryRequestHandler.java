/*
 * A remote call that hands one TelemetryData record to the bound service proxy and then completes
 * the task with a null result.
 */
package app.telemetry;

import calls.RemoteCall;

import internal.BaseServiceClient;
import internal.TelemetryData;

import tasks.TaskSource;

final class TelemetryRequestHandler implements RemoteCall {
    private final TelemetryData request;

    TelemetryRequestHandler(final TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(final Object clientObject, final Object sourceObject) {
        final TelemetryData data = this.request;
        final BaseServiceClient client = (TelemetryServiceClient) clientObject;
        final TaskSource taskSource = (TaskSource) sourceObject;
        int apiIndex = TelemetryClient.apiIndex;
        ((TelemetryServiceProxy) client.getService()).logTelemetry(data);
        // The result is set only after logTelemetry returns, so an exception thrown by that call
        // leaves this line unreached.
        taskSource.setResult(null);
    }
}
