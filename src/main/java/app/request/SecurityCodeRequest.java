/*
 * GET request with no body whose path puts the secondary key and the index value after
 * /SetSecurityCode. The reply's result object is wrapped in an IndexResponse.
 */
package app.request;

import org.json.JSONException;
import org.json.JSONObject;

import app.json2.Index;
import app.json2.JsonSerializable;
import app.response.IndexResponse;

public class SecurityCodeRequest extends ApiRequest<IndexResponse> {
    private final Index securityCodeRequest;

    public SecurityCodeRequest(int apiVersion, Index securityCodeRequest, String secondaryKey) {
        super("GET", apiVersion, secondaryKey);
        this.securityCodeRequest = securityCodeRequest;
    }

    @Override
    public String getPath() {
        // Key k and an index whose value prints as 5 give /SetSecurityCode/k/5.
        return "/SetSecurityCode/" + getSecondaryKey() + "/" + securityCodeRequest.getValue();
    }

    @Override
    protected JsonSerializable getRequestBody() {
        return null;
    }

    @Override
    IndexResponse parseResult(JSONObject result) throws JSONException {
        return new IndexResponse(result);
    }
}
