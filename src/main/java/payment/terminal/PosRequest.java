/*
 * Base for JSON requests to a PoS terminal. A subclass supplies a JSON source, the message type
 * the reply header must carry and the tag of the reply object, and implements parse(JSONObject).
 * The body is serialized once in the constructor and sent by POST to a fixed path with fixed
 * headers. parse(String) unwraps SaleToPOIResponse, checks the header type and turns a FAILURE
 * result into a PosException before it calls the subclass parser.
 */
package payment.terminal;

import rest.RestRequest;

import app.json.JsonReader;
import app.json.JsonSource;
import app.response.MessageHeader;
import app.response.ResultCode;
import app.response.ResultResponse;

import app.pos.PosException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to PoS terminal. It translates method, headers and body from
 * payment messages.
 *
 * @param <T> Type of result of this request.
 */
abstract class PosRequest<T> implements RestRequest<T> {

    private final String requestXml;

    private final String messageType;

    private final String responseTag;

    /**
     * A serialization failure becomes PosException -70005 before the object exists.
     */
    PosRequest(JsonSource json, String messageType, String responseTag) throws PosException {
        this(serialize(json), messageType, responseTag);
    }

    private PosRequest(String requestXml, String messageType, String responseTag) {
        this.requestXml = requestXml;
        this.messageType = messageType;
        this.responseTag = responseTag;
    }

    private void checkMessageType(MessageHeader header, String messageType) throws JSONException {
        if (!messageType.equals(header.getMessageType())) {
            throw new JSONException("Invalid Message type for " + messageType + " response");
        }
    }

    abstract T parse(JSONObject json) throws JSONException;

    private static String serialize(JsonSource json) throws PosException {
        try {
            return json.toJson().toString();
        } catch (JSONException e) {
            throw new PosException(-70005, "Unable to serialize request data.", e);
        }
    }

    /**
     * IN_PROGRESS yields -70007, the only code PosTerminalAdapter retries, and CANCELLED and
     * CARD_READ_TIMEOUT share -70008. Any other condition gives -70003 with the text appended, and
     * a null condition throws NullPointerException from the string switch.
     */
    private PosException toError(String errorCondition) {
        switch (errorCondition) {
            case "IN_PROGRESS":
                return new PosException(-70007, "PoS returned busy state", null);
            case "CANCELLED":
                return new PosException(-70008, "PoS operation was cancelled", null);
            case "CARD_READ_TIMEOUT":
                return new PosException(-70008, "PoS card reading timed out", null);
            default:
                return new PosException(-70003, "PoS returned error: " + errorCondition, null);
        }
    }

    @Override
    public int getTimeout() {
        return 30;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Authorization", "Basic dXNlcjpwYXNz");
        String body = getBody();
        if (body != null) {
            requestHeaders.put("Content-Type", "application/json");
            requestHeaders.put("Content-Length", Integer.toString(body.length()));
        }
        return requestHeaders;
    }

    @Override
    public String getBody() {
        // Every run of whitespace, including inside JSON string values, collapses to one space, so
        // a line break plus indentation becomes a single space.
        return requestXml.replaceAll("\\s+", " ");
    }

    @Override
    public String getPath() {
        return "/index.html";
    }

    @Override
    public T parse(String body) throws PosException {
        try {
            // Any missing key or malformed text raises JSONException, reported as -70004.
            JSONObject responseObject = new JSONObject(body).getJSONObject("SaleToPOIResponse");

            JSONObject headerObject = responseObject.getJSONObject("MessageHeader");
            checkMessageType(new MessageHeader(headerObject), messageType);

            JSONObject _responseObject = responseObject.getJSONObject(responseTag);
            ResultResponse response = new JsonReader(_responseObject).getMerchant("Response");
            if (response.getResult() == ResultCode.FAILURE) {
                // This PosException is not a JSONException, so it leaves the method with its own
                // code rather than -70004.
                throw toError(response.getErrorCondition());
            }

            return parse(_responseObject);
        } catch (JSONException e) {
            throw new PosException(-70004, "Unable to process received data.", e);
        }
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
