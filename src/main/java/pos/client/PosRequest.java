/*
 * Wraps one POST call to the payment terminal's REST API. The request body is serialized from a
 * JsonSource when the object is built, and parse turns the raw reply into the subclass's result
 * type. parse reads the reply as a JSON envelope: on success the envelope content goes to convert,
 * and on failure the envelope's error code is mapped to a PosException. A JSON problem on either
 * side also becomes a PosException, each with its own code.
 */
package pos.client;

import app.json.JsonSource;
import rest.RestRequest;
import payment.response.ApiResponse;
import app.pos.PosException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

abstract class PosRequest <T> implements RestRequest <T> {
    private String path;
    private String body;

    PosRequest(String path, JsonSource source) throws PosException {
        // Serialization runs before delegation, so a source that cannot be serialized fails here
        // with -70005.
        this (path, PosRequest.serialize(source));
    }

    private PosRequest (String path, String body) {
        this.path = path;
        this.body = body;
    }

    /**
     * Subclasses map the envelope's content object to T; any JSONException they throw is turned
     * into -70004 by parse.
     */
    abstract T convert(JSONObject source) throws JSONException;

    /**
     * The return type is T only so that callers can write return throwPosError(...); every path
     * throws. A null error message counts as empty and falls through to the default -10007.
     */
    private T throwPosError(ApiResponse response) throws PosException {
        String errorCode = response.getErrorMessage();
        if (errorCode == null) {
            errorCode = "";
        }

        if (errorCode.equals("CONCURRENT_PAYMENT_ERROR")) {
            throw new PosException(-70007, "POS is busy and cannot process another request.", null);
        }

        if (errorCode.equals("PAYMENT_SERVICE_DOES_NOT_EXIST")) {
            throw new PosException(-70006, "POS service is not running on device.", null);
        }

        // default
        throw new PosException(-10007, "Unknown error received from POS: " + response.getContent(), null);
    }

    private ApiResponse parseEnvelope(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        return new ApiResponse(json);
    }

    private T processResponse(String content) throws JSONException, PosException {
        ApiResponse response = parseEnvelope(content);
        if (response.isSuccess()) {
            return extractResult(response);
        } else {
            return throwPosError(response);
        }
    }

    private T extractResult(ApiResponse response) throws JSONException {
        return convert(response.getContent());
    }

    private static String serialize(JsonSource source) throws PosException {
        try {
            return source.toJson().toString();
        } catch (JSONException e) {
            throw new PosException(-70005, "Unable to serialize request data.", e);
        }
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public int getTimeout() {
        return 30;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String,String> headersMap = new HashMap<>();
        headersMap.put("Content-Type", "application/json");
        headersMap.put("Accept-Charset", "utf-8");
        return headersMap;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public T parse(String rawResponse) throws PosException {
        try {
            return processResponse(rawResponse);
        } catch (JSONException e) {
            throw new PosException(-70004, "Unable to process received data.", e);
        }
    }
}
