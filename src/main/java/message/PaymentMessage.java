/*
 * Builds a Payment request as JSON text from a service id, a transaction id, an amount and a date,
 * then parses it into a JSONObject. The header constants match those of the other messages, the
 * currency is EUR and the payment type is Normal.
 */
package message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import app.json.JsonSource;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMessage extends BaseMessage implements JsonSource {

    /**
     * A single formatter is shared by every instance. It writes local date and time followed by
     * the zone offset in the default time zone, and Locale.US keeps the digits and symbols
     * independent of the device locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);

    private final String transactionId;

    private final String amount;

    private final String timestamp;

    public PaymentMessage(String serviceId, String transactionId, String amount, Date date) {
        super(serviceId);

        this.transactionId = transactionId;
        this.amount = amount;
        // The timestamp is fixed when the message is built, not when toJson runs, so repeated
        // toJson calls give the same TimeStamp.
        this.timestamp = dateFormat.format(date);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // transactionId is placed inside quotes unescaped, while amount goes in without quotes, so
        // numeric text such as 12.50 becomes the JSON number 12.50 in RequestedAmount.
        String paymentData = "{  \n"
                + "    \"SaleToPOIRequest\": {  \n"
                + "        \"MessageHeader\": {  \n"
                + "            \"SaleID\": \"POSSystemID12345\",  \n"
                + "            \"MessageClass\": \"Service\",  \n"
                + "            \"POIID\": \"POITerm1\",  \n"
                + "             \"ServiceID\": \"" + getServiceId() + "\",  \n"
                + "            \"MessageType\": \"Request\",  \n"
                + "            \"ProtocolVersion\": \"3.1\",  \n"
                + "            \"MessageCategory\": \"Payment\"  \n"
                + "         },  \n"
                + "         \"PaymentRequest\": {  \n"
                + "             \"SaleData\": {  \n"
                + "                 \"SaleTransactionID\": {  \n"
                + "                     \"TransactionID\": \"" + transactionId + "\",  \n"
                + "                     \"TimeStamp\": \"" + timestamp + "\"  \n"
                + "                 }  \n"
                + "             },  \n"
                + "             \"PaymentTransaction\": {  \n"
                + "                 \"AmountsReq\": {  \n"
                + "                     \"Currency\": \"EUR\",  \n"
                + "                     \"RequestedAmount\": " + amount + "  \n"
                + "                 }  \n"
                + "             },  \n"
                + "             \"PaymentData\": {  \n"
                + "                 \"PaymentType\": \"Normal\"  \n"
                + "             }  \n"
                + "         }  \n"
                + "     }  \n"
                + " }";

        return new JSONObject(paymentData);
    }
}
