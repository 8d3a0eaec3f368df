/*
 * Gathers the parts of a payment response from one JSON object: a payment mode, amount
 * information, the payment instrument and card transaction details. Each part is read from its own
 * key through a JsonReader helper whose return type matches the constructor parameter it fills.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonReader;

/**
 * Součást odpovědi na požadavek platbu.
 */
public class PaymentResponse {
    private final PaymentMode paymentType;
    private final AmountInfo amounts;
    private final PaymentInstrument instrumentData;
    /**
     * Named after the ProprietaryTags key it is read from.
     */
    private final CardTransactionDetails proprietaryTags;

    private PaymentResponse(PaymentMode paymentType, AmountInfo amounts, PaymentInstrument instrumentData,
                            CardTransactionDetails proprietaryTags) {
        this.paymentType = paymentType;
        this.amounts = amounts;
        this.instrumentData = instrumentData;
        this.proprietaryTags = proprietaryTags;
    }

    /**
     * Arguments are evaluated left to right, so an exception while reading PaymentType stops the
     * parse before AmountsResp and the later keys are read.
     */
    private PaymentResponse(JsonReader json) throws JSONException {
        this(
                json.getStatus("PaymentType"),
                json.getAccount("AmountsResp"),
                json.getDevice("PaymentInstrumentData"),
                json.getFee("ProprietaryTags")
        );
    }

    public PaymentResponse(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }

    public AmountInfo getAmounts() {
        return amounts;
    }

    public PaymentInstrument getInstrumentData() {
        return instrumentData;
    }

    public CardTransactionDetails getProprietaryTags() {
        return proprietaryTags;
    }
}
