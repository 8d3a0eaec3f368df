/*
 * A Binder connection to the telemetry service. It supplies the interface descriptor, the start
 * action and a minimum service version, and turns the bound IBinder into a TelemetryServiceProxy
 * that TelemetryRequestHandler calls. The options given at construction are sent as request extras
 * in bundle form. isEnabled always returns true, and the feature list comes from
 * TelemetryFeatures.ALL_FEATURES.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import calls.ConnectionCallbacks;
import calls.ConnectionFailedListener;

import features.TelemetryFeatures;

import internal.ClientSettings;
import internal.ServiceClient;
import internal.TelemetryOptions;

import app.services.ApiFeature;

public final class TelemetryServiceClient extends ServiceClient {
    private final TelemetryOptions options;


    public TelemetryServiceClient(final Context context, final Looper looper, final ClientSettings request, final TelemetryOptions options, final ConnectionCallbacks connectedListener, final ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, request, connectedListener, connectionFailedListener);
        this.options = options;
    }

    @Override
    protected final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface, since both name the same
        // remote interface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean isEnabled() {
        return true;
    }

    @Override
    public final int getMinimumVersion() {
        return 203390000;
    }

    @Override
    protected final IInterface createServiceInterface(final IBinder iBinder) {
        TelemetryServiceProxy proxy;
        // A null binder yields a null interface rather than a proxy.
        if (iBinder == null) {
            proxy = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // An interface from the same process is reused when it is already a
            // TelemetryServiceProxy; any other result, including null, gets a new proxy that wraps
            // the binder.
            proxy = localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) localInterface : new TelemetryServiceProxy(iBinder);
        }
        return proxy;
    }


    @Override
    public final ApiFeature[] getApiFeatures() {
        return TelemetryFeatures.ALL_FEATURES;
    }

    @Override
    protected final Bundle getServiceRequestExtras() {
        // The extras are rebuilt from the stored options on each call.
        return options.toBundle();
    }
}
