/*
 * Builds a Reconciliation request as JSON text and parses it into a JSONObject. The
 * ReconciliationType field comes from the given ReconciliationType's JSON key, and the header
 * values match those of the other messages.
 */
package message;

import app.json.JsonSource;
import app.response.ReconciliationType;

import org.json.JSONException;
import org.json.JSONObject;

public class ReconciliationMessage extends BaseMessage implements JsonSource {

    private final ReconciliationType reconciliationData;

    /**
     * Takes the reconciliation data first and the service id second, the reverse of the other
     * message constructors; the data is not checked here.
     */
    public ReconciliationMessage(ReconciliationType reconciliationData,
            String serviceId) {
        super(serviceId);

        this.reconciliationData = reconciliationData;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // getJsonKey is read only when toJson runs, so null reconciliation data fails here with
        // NullPointerException rather than at construction.
        String reconData = "{  \n"
                + "     \"SaleToPOIRequest\": {  \n"
                + "         \"MessageHeader\": {  \n"
                + "             \"SaleID\": \"POSSystemID12345\",  \n"
                + "             \"MessageClass\": \"Service\",  \n"
                + "             \"POIID\": \"POITerm1\",  \n"
                + "             \"ServiceID\": \"" + getServiceId() + "\",  \n"
                + "             \"MessageType\": \"Request\",  \n"
                + "             \"ProtocolVersion\": \"3.1\",  \n"
                + "             \"MessageCategory\": \"Reconciliation\"  \n"
                + "         },  \n"
                + "         \"ReconciliationRequest\": {  \n"
                + "             \"ReconciliationType\": \"" + reconciliationData.getJsonKey() + "\"  \n"
                + "         }  \n"
                + "     }  \n"
                + " }";

        return new JSONObject(reconData);
    }
}
