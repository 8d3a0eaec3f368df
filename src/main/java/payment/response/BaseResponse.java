/*
 * Base for parsed responses: reads the result code and the response message from JSON and keeps
 * them for subclasses.
 */
package payment.response;

import org.json.JSONException;
import org.json.JSONObject;

import qualarix.ResponseCode;

public abstract class BaseResponse {

    private final ResponseCode result;
    private final String respMessage;

    private BaseResponse(ResponseCode result, String respMessage) {

        this.result = result;
        this.respMessage = respMessage;
    }

    /**
     * Package-private, so only subclasses in this package can call it; both keys are required, and
     * getString throws JSONException if either is missing.
     */
    BaseResponse(JSONObject restResponse) throws JSONException {
        this(
                ResponseCode.fromCode(restResponse.getString("result")),
                restResponse.getString("respMessage")
        );
    }

    public String getRespMessage() {
        return respMessage;
    }

    public ResponseCode getResult() {
        return result;
    }
}
