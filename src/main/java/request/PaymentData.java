/*
 * Serialises the requested payment into a new JSON object on each toJson call, with amount and
 * reference as given and the type reduced to its code.
 */
package request;

import app.json.JsonSource;
import qualarix.TransactionType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payment a PAPAYA terminal is asked for: the amount, the transaction type and our reference.
 */
public class PaymentData implements JsonSource {
    private final String amount;
    private final TransactionType type;
    private final String referenceNumber;

    public PaymentData(String amount, TransactionType type, String referenceNumber) {
        this.amount = amount;
        this.type = type;
        this.referenceNumber = referenceNumber;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // type must not be null, as getCode is called on it; a null amount or reference leaves its
        // key out.
        return new JSONObject().put("amount", amount).put("transactionType", type.getCode()).put("referenceNumber", referenceNumber);
    }
}
