/*
 * Base for REST requests whose replies are JSON objects carrying an integer "code", with parse
 * turning the reply text into the subclass's result type. parse reads the object, unwraps the
 * first element of an optional "result" array, and treats a non-zero code as an error built from
 * "code" and "errormessage". A zero code hands the object to the subclass's parseResult, which can
 * use getData or getDataString. Any JSONException, from the envelope or from parseResult, is
 * logged and rethrown as ServerException -10004.
 */
package network;

import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.error2.ClientException;
import app.error2.ServerException;
import rest.RestRequest;
import scenario.Logger;

public abstract class BaseRequest<T> implements RestRequest<T> {
    protected final Logger logger;
    private final String module;
    private final int requestCode;

    BaseRequest(String module, int requestCode, Logger logger) {
        this.module = module;
        this.requestCode = requestCode;
        this.logger = logger;
    }

    private int readCode(JSONObject jsonObject) throws JSONException {
        return jsonObject.getInt("code");
    }

    private String readErrorMessage(JSONObject jsonObject) throws JSONException {
        return jsonObject.getString("errormessage");
    }

    private ClientException parseError(JSONObject jsonObject) throws JSONException {
        final int code = readCode(jsonObject);
        final String message = readErrorMessage(jsonObject);
        return new ClientException(code, message);
    }

    @Override
    public int getTimeout() {
        // The timeout reported is the request code passed to the constructor.
        return requestCode;
    }

    @Override
    public Map<String, String> getHeaders() {
        // No extra headers by default; subclasses can override to add some.
        return Collections.emptyMap();
    }

    @Override
    public T parse(String responseString) throws ServerException {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseString);
            // Some responses wrap the actual object in a "result" array.
            JSONArray resultArray = jsonObject.optJSONArray("result");
            if (resultArray != null) {
                // Only element 0 is used; an empty array throws JSONException and so becomes
                // ServerException -10004.
                jsonObject = resultArray.getJSONObject(0);
            }
            // A missing or non-integer "code" also throws JSONException. Example:
            // {"code":3,"errormessage":"x"} gives ClientException(3, "x"), while
            // {"code":0,"data":{}} goes to parseResult.
            if (readCode(jsonObject) != 0) {
                logger.warn("NETWORK:ServerMethod", "ServerMethod unsuccessful. Parsing error from server...");
                throw parseError(jsonObject);
            } else {
                logger.warn("NETWORK:ServerMethod", "ServerMethod successful. Parsing data...");
            }
            return parseResult(jsonObject);
        } catch (JSONException e) {
            logger.debug("NETWORK:ServerMethod", "Unable to process received data/error.");
            logger.exception(e);
            throw new ServerException(-10004, "Unable to process received data/error.", e);
        }
    }

    /**
     * Receives the unwrapped object and is called only when its code is 0; a JSONException thrown
     * here also becomes ServerException -10004.
     */
    protected abstract T parseResult(JSONObject jsonData) throws JSONException;

    final JSONObject getData(JSONObject jsonObject) throws JSONException {
        // Throws JSONException when "data" is missing or is not an object.
        return jsonObject.getJSONObject("data");
    }

    final String getDataString(JSONObject jsonObject) throws JSONException {
        // For replies whose "data" is a plain value rather than an object.
        return jsonObject.getString("data");
    }

    protected final String getModule() {
        return module;
    }
}
