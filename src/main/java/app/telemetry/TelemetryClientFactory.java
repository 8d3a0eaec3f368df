/*
 * Builds the connection object that the Api registration asks for. buildClient casts the untyped
 * options to TelemetryOptions and passes them, together with the context, looper, settings and
 * both connection listeners, into a new TelemetryServiceClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import api.Api;

import calls.ConnectionCallbacks;
import calls.ConnectionFailedListener;

import internal.ClientSettings;
import internal.TelemetryOptions;

final class TelemetryClientFactory extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(final Context context, final Looper looper, final ClientSettings settings, final Object options, final ConnectionCallbacks connectedListener, final ConnectionFailedListener connectionFailedListener) {
        // Options of any other type throw ClassCastException here.
        TelemetryOptions telemetryOptions = (TelemetryOptions) options;
        return new TelemetryServiceClient(context, looper, settings, telemetryOptions, connectedListener, connectionFailedListener);
    }
}
