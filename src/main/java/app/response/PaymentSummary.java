/*
 * Reads payment totals for one instrument type from JSON: a currency, the instrument type and an
 * array of PaymentTotal entries taken from the PaymentTotals key.
 */
package app.response;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonReader;

public class PaymentSummary {

    private final String currency;
    private final String instrumentType;
    private final PaymentTotal[] totals;

    private PaymentSummary(String currency, String instrumentType, PaymentTotal[] totals) {
        this.currency = currency;
        this.instrumentType = instrumentType;
        this.totals = totals;
    }

    private PaymentSummary(JsonReader json) throws JSONException {
        this(json.getJson().getString("PaymentCurrency"),
                json.getJson().getString("PaymentInstrumentType"),
                json.getItems("PaymentTotals"));
    }

    public PaymentSummary(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }

    /**
     * Returns the stored array itself, so writing into its slots changes what every holder of this
     * summary sees.
     */
    public PaymentTotal[] getTotals() {
        return totals;
    }
}
