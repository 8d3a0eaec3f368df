/*
 * Reads "MessageType" once, at construction, and keeps it; a header without that key throws
 * JSONException, so no object is built.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MessageHeader of a SaleToPOIResponse; its MessageType names the kind of the reply.
 */
public class MessageHeader {
    private final String messageType;

    public MessageHeader(JSONObject json) throws JSONException {
        this.messageType = json.getString("MessageType");
    }

    public String getMessageType() {
        return messageType;
    }
}
