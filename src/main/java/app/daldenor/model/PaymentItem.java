/*
 * An immutable payment line that pairs a method from the nested enum with an amount and an
 * optional label, serialized under the keys method, amount and label.
 */
package app.daldenor.model;

import json.parse.JsonProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentItem implements JsonProvider {
    private final PaymentMethod paymentMethod;
    private final double amount;
    private final String label;

    public PaymentItem(PaymentMethod paymentMethod, double amount, String label) {
        this.paymentMethod = paymentMethod;
        this.amount = amount;
        this.label = label;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();

        json.put("method", paymentMethod);
        json.put("amount", amount);
        // putOpt leaves the label key out entirely when label is null.
        json.putOpt("label", label);
        return json;
    }

    public enum PaymentMethod {
        CASH,
        CARD,
        VOUCHER,
        OTHER
    }
}
