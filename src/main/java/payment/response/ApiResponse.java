/*
 * Wraps a JSON reply as a success flag, an optional content object and an error message.
 */
package payment.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {

    private final boolean success;
    private final JSONObject content;
    private final String errorMessage;

    /**
     * "success" is required, and getBoolean throws JSONException when it is absent; when their
     * keys are missing, optJSONObject yields null and optString falls back to its default.
     */
    public ApiResponse(JSONObject restResponse) throws JSONException {
        this(
                restResponse.getBoolean("success"),
                restResponse.optJSONObject("content"),
                restResponse.optString("errorMessage")
        );
    }

    private ApiResponse(boolean success, JSONObject content, String errorMessage) {
        this.success = success;
        this.content = content;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public JSONObject getContent() {
        return content;
    }

    public boolean isSuccess() {
        return success;
    }
}
