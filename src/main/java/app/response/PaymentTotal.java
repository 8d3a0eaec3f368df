/*
 * Holds one row of a payment summary, read from a JSON object: the transaction type, the total
 * amount and how many transactions it covers.
 */
package app.response;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonReader;

public class PaymentTotal {

    private final TransactionType transactionType;
    private final BigDecimal amount;
    private final int count;

    private PaymentTotal(TransactionType transactionType, BigDecimal amount, int count) {
        this.transactionType = transactionType;
        this.amount = amount;
        this.count = count;
    }

    /**
     * TransactionCount goes through getInt, which throws JSONException if the key is absent or not
     * convertible to an int; json.getRegion must yield a TransactionType here.
     */
    private PaymentTotal(JsonReader json) throws JSONException {
        this(
                json.getRegion("TransactionType"),
                json.getRequiredDecimal("TransactionAmount"),
                json.getJson().getInt("TransactionCount")
        );
    }

    public PaymentTotal(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }


    public BigDecimal getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }
}
