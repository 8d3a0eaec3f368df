package app.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MessageHeader of a terminal reply; its MessageType names the request it answers.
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
