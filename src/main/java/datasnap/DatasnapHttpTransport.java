/*
 * Adapts the device's connection values to SessionConfig, passing on only the client, a
 * whole-second timeout and the device id.
 */
package datasnap;

import app.session.SessionConfig;
import rest.RestClient;

/**
 * The back office's DataSnap methods for the fiscal module: the SetSecurityCode handshake and
 * SetData for the typed payloads of this device, with no database segment in the path.
 */
public class DatasnapHttpTransport extends SessionConfig {

    /**
     * The two sizes are the printer's, which the transport does not use.
     */
    public DatasnapHttpTransport(RestClient client, int lineCount, int lineWidth, String deviceId, int timeoutMillis) {
        // timeoutMillis is divided by 1000, rounded down, with 1 as the floor: 2500 gives 2 and
        // 400 gives 1.
        super(client, 0, Math.max(1, timeoutMillis / 1000), deviceId, null);
    }
}
