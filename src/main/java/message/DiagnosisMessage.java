/*
 * Builds a Diagnosis request as JSON text and parses it into a JSONObject. The text has constant
 * sale and terminal ids, protocol 3.1 and HostDiagnosisFlag true.
 */
package message;

import app.json.JsonSource;
import org.json.JSONException;
import org.json.JSONObject;

public class DiagnosisMessage extends BaseMessage implements JsonSource {

    public DiagnosisMessage(String serviceId) {
        super(serviceId);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // The service id is spliced between quotes without escaping, so it must hold no quote or
        // backslash to parse as intended; a null id becomes the string "null".
        String data = "{\n"
                + "\"SaleToPOIRequest\": {\n"
                + "\"MessageHeader\": {\n"
                + "\"SaleID\": \"POSSystemID12345\",\n"
                + "\"MessageClass\": \"Service\",\n"
                + "\"POIID\": \"POITerm1\",\n"
                + "\"ServiceID\": \"" + getServiceId() + "\",  \n"
                + "\"MessageType\": \"Request\",\n"
                + "\"ProtocolVersion\": \"3.1\",\n"
                + "\"MessageCategory\": \"Diagnosis\"\n"
                + "},\n"
                + "\"DiagnosisRequest\": {\n"
                + "\"HostDiagnosisFlag\": true\n"
                + "}\n"
                + "}\n"
                + "}";

        return new JSONObject(data);
    }
}
