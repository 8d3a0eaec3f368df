package datasnap;

import app.client.ApiException;
import app.client.DatasnapResponseException;
import app.client.DatasnapTransport;
import app.error2.ClientException;
import app.error2.ServerException;
import app.json2.Index;
import app.json2.TypedPayload;
import app.response.ConnectResponse;
import app.response.IndexResponse;

import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rest.RestClient;
import rest.RestRequest;

/**
 * The back office's DataSnap methods over HTTP: SetSecurityCode for the security-code handshake
 * and SetData for the typed payloads, both for this device. The server's error envelope
 * ({"code","errormessage"}) becomes a DatasnapResponseException; a failed connection an
 * ApiException with the code the clients map (-40007 refused, -40008 timed out or interrupted,
 * -40003 any other failure, -40004 an unreadable reply, -40005 a request that can't be written).
 */
public class DatasnapHttpTransport implements DatasnapTransport {

    private final RestClient client;
    private final String deviceId;
    private final int timeoutSeconds;

    /**
     * The two sizes are the printer's, which the transport does not use.
     */
    public DatasnapHttpTransport(RestClient client, int lineCount, int lineWidth, String deviceId, int timeoutMillis) {
        this.client = client;
        this.deviceId = deviceId;
        this.timeoutSeconds = Math.max(1, timeoutMillis / 1000);
    }

    @Override
    public IndexResponse execute(Index request) throws ApiException {
        try {
            return new IndexResponse(call("GET", "/SetSecurityCode/" + deviceId + "/" + request.getValue(), null));
        } catch (JSONException e) {
            throw new ApiException(-40004, "Unable to process received data/error.", e);
        }
    }

    @Override
    public ConnectResponse connect(String securityCode, TypedPayload payload) throws ApiException {
        String body;
        try {
            JSONObject json = payload.toJson();
            json.put("deviceId", deviceId);
            json.put("secCode", securityCode);
            body = json.toString();
        } catch (JSONException e) {
            throw new ApiException(-40005, "Failed to create request data.", e);
        }
        return new ConnectResponse(call("POST", "/SetData/" + deviceId + "/" + securityCode, body));
    }

    private JSONObject call(String method, String path, String body) throws ApiException {
        String reply;
        try {
            reply = client.execute(new Request(method, path, body));
        } catch (ServerException e) {
            throw new ApiException(toApiCode(e.getCode()), "Server call failed.", e);
        }
        try {
            JSONObject object = new JSONObject(reply);
            JSONArray result = object.optJSONArray("result");
            if (result != null) {
                object = result.getJSONObject(0);
            }
            int code = object.getInt("code");
            if (code != 0) {
                throw new DatasnapResponseException(new ClientException(code, object.optString("errormessage")));
            }
            return object;
        } catch (JSONException e) {
            throw new ApiException(-40004, "Unable to process received data/error.", e);
        }
    }

    private static int toApiCode(int code) {
        switch (code) {
            case -10014:
                return -40007;
            case -10015:
                return -40008;
            default:
                return -40003;
        }
    }

    private class Request implements RestRequest<String> {
        private final String method;
        private final String path;
        private final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public int getTimeout() {
            return timeoutSeconds;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public String getBody() {
            return body;
        }

        @Override
        public String parse(String data) {
            return data;
        }
    }
}
