package request;

import app.json.JsonSource;
import org.json.JSONException;
import org.json.JSONObject;
import qualarix.TransactionType;

/**
 * The payment part of a terminal pay request: amount, transaction type code and reference number.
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
        return new JSONObject()
                .put("amount", amount)
                .put("transactionType", type.getCode())
                .put("referenceNumber", referenceNumber);
    }
}
