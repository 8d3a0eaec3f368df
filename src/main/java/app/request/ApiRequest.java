/*
 * Base for JSON requests: each subclass supplies a path, a body object and a result parser, and
 * this class turns the body into text and unpacks replies. getBody serializes the body and then
 * lets addRequestFields add more keys. parseResponse reads the reply and takes the first element
 * of a "result" array when there is one. A non-zero "code" becomes a ClientException carrying
 * "errormessage"; otherwise the object goes to parseResult. JSON errors become ApiException -40005
 * when building and -40004 when parsing.
 */
package app.request;

import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.ApiException;
import app.error2.ClientException;
import app.json2.JsonSerializable;
import app.net.Request;

public abstract class ApiRequest<T> implements Request<T> {
    private final String httpMethod;
    private final int apiVersion;
    private final String secondaryKey;

    ApiRequest(String httpMethod, int apiVersion, String secondaryKey) {
        this.httpMethod = httpMethod;
        this.apiVersion = apiVersion;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public int getApiVersion() {
        return apiVersion;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public String getBody() throws ApiException {
        try {
            JsonSerializable request = getRequestBody();
            // A null body means the request sends no body, and addRequestFields is not called.
            if (request == null) {
                return null;
            }

            JSONObject object = request.toJson();
            // Runs after toJson, so subclass fields go into the same object and replace any keys
            // with the same name.
            addRequestFields(object);

            return object.toString();
        } catch (JSONException e) {
            throw new ApiException(
                    -40005,
                    "Failed to create request data.",
                    e
            );
        }
    }

    @Override
    public T parseResponse(String response) throws ClientException, ApiException {
        try {
            JSONObject object = new JSONObject(response);

            // Only the first array element is read; an empty array throws JSONException and ends
            // as ApiException -40004.
            JSONArray result = object.optJSONArray("result");
            if (result != null) {
                object = result.getJSONObject(0);
            }

            // A missing or non-numeric code also throws JSONException and becomes -40004.
            if (getResultCode(object) != 0) {
                throw buildError(object);
            }

            return parseResult(object);
        } catch (JSONException e) {
            throw new ApiException(
                    -40004,
                    "Unable to process received data/error.",
                    e
            );
        }
    }

    @Override
    public String getMethod() {
        return httpMethod;
    }

    protected void addRequestFields(JSONObject object) throws JSONException {
        // Override to add fields.
    }

    String getSecondaryKey() {
        return secondaryKey;
    }

    protected abstract JsonSerializable getRequestBody();

    abstract T parseResult(JSONObject result) throws JSONException;

    private int getResultCode(JSONObject object) throws JSONException {
        return object.getInt("code");
    }

    private String getErrorMessage(JSONObject object) throws JSONException {
        return object.getString("errormessage");
    }

    private ClientException buildError(JSONObject result) throws JSONException {
        int code = getResultCode(result);
        String message = getErrorMessage(result);
        return new ClientException(code, message);
    }
}
