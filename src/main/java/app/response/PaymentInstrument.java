/*
 * Wraps the card data of a payment instrument, built from the CardData entry of a JSON object.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonReader;

public class PaymentInstrument {

    private final MaskedCard cardData;

    private PaymentInstrument(MaskedCard cardData) {
        this.cardData = cardData;
    }


    /**
     * json.getBilling must yield a MaskedCard here, since that is the type the delegated
     * constructor takes.
     */
    private PaymentInstrument(JsonReader json) throws JSONException {
        this(json.getBilling("CardData"));
    }

    public PaymentInstrument(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }

    public MaskedCard getCardData() {
        return cardData;
    }
}
