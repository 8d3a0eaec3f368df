/*
 * Sends telemetry records to a bound remote service. The static Api links a ClientKey with
 * TelemetryClientFactory, which builds the TelemetryServiceClient connection. log wraps each
 * record in a TelemetryRequestHandler task call and runs it through ApiClient.execute.
 */
package app.telemetry;

import android.content.Context;

import api.Api;
import api.ApiClient;

import calls.TaskCall;

import features.TelemetryFeatures;

import internal.TelemetryData;
import internal.TelemetryLoggingClient;
import internal.TelemetryOptions;

import tasks.Task;

public final class TelemetryClient extends ApiClient<TelemetryOptions> implements TelemetryLoggingClient {
    public static final int apiIndex = 0;

    private static final Api.ClientKey<TelemetryServiceClient> clientKey = new Api.ClientKey<>();
    private static final Api.ClientBuilder<TelemetryServiceClient, TelemetryOptions> apiFactory = new TelemetryClientFactory();
    private static final Api<TelemetryOptions> api = new Api<>("ClientTelemetry.API", apiFactory, clientKey);


    public TelemetryClient(final Context context, final TelemetryOptions options) {
        super(context, api, options, ApiClient.Settings.DEFAULT);
    }

    @Override
    public final Task<Void> log(final TelemetryData request) {
        TaskCall.Builder builder = TaskCall.builder();
        builder.setFeatures(TelemetryFeatures.FEATURE);
        builder.setAutoResolve(false);
        builder.setCall(new TelemetryRequestHandler(request));
        // The returned Task completes when the handler sets a null result after passing the record
        // to the service proxy.
        return execute(builder.build());
    }
}
