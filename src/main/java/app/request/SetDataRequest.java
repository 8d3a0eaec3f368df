/*
 * POST request to /SetData plus the secure path that sends the typed payload with deviceId,
 * secCode and database added. The result object becomes a ConnectResponse.
 */
package app.request;

import org.json.JSONObject;

import app.json2.JsonSerializable;
import app.json2.TypedPayload;
import app.response.ConnectResponse;

public class SetDataRequest extends SecureRequest<ConnectResponse> {
    private final TypedPayload dataRequest;

    public SetDataRequest(int apiVersion, TypedPayload dataRequest, String secondaryKey,
                          String securityCode, String databaseName) {
        super("POST", apiVersion, secondaryKey, securityCode, databaseName);
        this.dataRequest = dataRequest;
    }

    @Override
    public String getPath() {
        // Key k, code c and database d give /SetData/k/c/d.
        return "/SetData" + buildPath();
    }

    @Override
    protected JsonSerializable getRequestBody() {
        return dataRequest;
    }

    @Override
    ConnectResponse parseResult(JSONObject result) {
        return new ConnectResponse(result);
    }
}
