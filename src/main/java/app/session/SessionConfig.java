/*
 * Builds the two back-office requests of a session and sends each one through InvokerImpl on the
 * given RestClient; every request carries the max version and the device id. execute is the
 * SetSecurityCode step and returns the server's number; connect sends SetData with the security
 * code it is given and the database fixed at construction.
 */
package app.session;

import app.client.ApiException;
import app.client.DatasnapConfig;
import app.client.DatasnapTransport;
import app.invoke.InvokerImpl;
import app.json2.Index;
import app.json2.TypedPayload;
import app.request.SecurityCodeRequest;
import app.request.SetDataRequest;
import app.response.ConnectResponse;
import app.response.IndexResponse;
import rest.RestClient;

/**
 * The back-office session of the stock module: the security-code handshake (SetSecurityCode) and
 * SetData calls of this device on the chosen database.
 */
public class SessionConfig implements DatasnapConfig, DatasnapTransport {
    private final RestClient protocol;
    private final int level;
    private final int maxVersion;
    private final String deviceId;
    private final String database;

    public SessionConfig(RestClient protocol, int level, int maxVersion, String deviceId, String database) {
        this.protocol = protocol;
        this.level = level;
        this.maxVersion = maxVersion;
        this.deviceId = deviceId;
        this.database = database;
    }

    @Override
    public IndexResponse execute(Index request) throws ApiException {
        return InvokerImpl.call(protocol, new SecurityCodeRequest(maxVersion, request, deviceId));
    }

    @Override
    public ConnectResponse connect(String securityCode, TypedPayload payload) throws ApiException {
        // The security code goes out exactly as passed; nothing here derives or checks it.
        return InvokerImpl.call(protocol, new SetDataRequest(maxVersion, payload, deviceId, securityCode, database));
    }
}
