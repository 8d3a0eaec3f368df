/*
 * Builds each back-office call as a RestRequest, executes it with a RestClient made from the app
 * info, and lets the same request parse the reply. Every public method fetches a fresh security
 * code first, so each one costs two round trips. Failures reach the caller as ServerException.
 */
package network;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.error2.AppInfo;
import app.error2.ServerException;
import payload.DataRequestBody;
import payload.DataUpdate;
import rest.RestClient;
import rest.RestRequest;
import scenario.Logger;
import server.ServerDatabase;
import sync.SyncTableData;

import java.util.List;

/**
 * The back-office client: each call first gets a security code (SetSecurityCode), then calls the
 * method with the device id, that code and the chosen database.
 */
public class RequestClient {
    private final AppInfo appInfo;
    private final String deviceId;
    private final boolean debug;
    private final Logger logger;
    private final RestClient client;

    public RequestClient(AppInfo appInfo, String deviceId, boolean debug, Logger logger) {
        this.appInfo = appInfo;
        this.deviceId = deviceId;
        this.debug = debug;
        this.logger = logger;
        this.client = RestClient.Factory.fromConfig(appInfo, logger);
    }

    private int getTimeout() {
        // The value passed to every request as its timeout is the app info's max version.
        return appInfo.getMaxVersion();
    }

    private <T> T call(RestRequest<T> request) throws ServerException {
        // client.execute sends the request, and the same request object then parses the raw result
        // into its type T.
        return request.parse(client.execute(request));
    }

    private String securityCode() throws ServerException {
        return call(new SecurityCodeMethod(deviceId, getTimeout(), logger));
    }

    public JSONObject download(String tag) throws ServerException {
        return call(new GetDataOfflineMethod(deviceId, getTimeout(), securityCode(), appInfo.getLabel(), tag, debug, logger));
    }

    public int upload(String tag, String xml) throws ServerException {
        return call(new SetDataMethod(deviceId, getTimeout(), securityCode(), appInfo.getLabel(), new DataUpdate(tag, xml), logger));
    }

    public boolean testConnection() throws ServerException {
        // Returns true when a code comes back. A failure inside the call surfaces as
        // ServerException, not as false.
        return securityCode() != null;
    }

    public Map<String, String> getDatabases() throws ServerException {
        return call(new GetDatabaseListMethod(deviceId, getTimeout(), securityCode(), logger));
    }

    public void register(String code) throws ServerException {
        call(new RegisterDeviceMethod(deviceId, getTimeout(), securityCode(), appInfo.getLabel(), code, logger));
    }

    public ServerDatabase getServerDatabase() throws ServerException {
        try {
            JSONObject params = new JSONObject().put("deviceId", deviceId).put("secCode", securityCode())
                    .put("database", appInfo.getLabel());
            return new ServerDatabase(appInfo.getLabel(), call(new GetDeviceParamMethod(getTimeout(), params, logger)));
        } catch (JSONException e) {
            // JSON building errors become ServerException -10004, so callers only handle one
            // exception type.
            throw new ServerException(-10004, "Unable to process received data/error.", e);
        }
    }

    public List<SyncTableData> getData(DataRequestBody body) throws ServerException {
        // Writes the device id, a fresh code and the database label into the caller's body object
        // before sending, so the body is changed in place.
        body.setCredentials(deviceId, securityCode(), appInfo.getLabel());
        return call(new GetDataMethod(body, getTimeout(), logger));
    }
}
