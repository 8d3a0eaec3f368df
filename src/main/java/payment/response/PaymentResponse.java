/*
 * Wraps the reply JSON: the base class reads it first and may throw JSONException, then each
 * getter looks its field up in the kept object on every call. A missing field gives an empty
 * string, never null, and a non-string value comes back as its text.
 */
package payment.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to a PAPAYA card payment: the card and terminal data printed on the card slip.
 */
public class PaymentResponse extends BaseResponse {
    private final JSONObject json;

    public PaymentResponse(JSONObject json) throws JSONException {
        super(json);
        this.json = json;
    }

    public String getDate() {
        return json.optString("date");
    }

    public String getCardNumber() {
        return json.optString("cardNumber");
    }

    public String getPinFlag() {
        return json.optString("pinFlag");
    }

    public String getTerminalId() {
        return json.optString("terminalId");
    }

    public String getResponseCode() {
        return json.optString("responseCode");
    }

    public String getCurrencyCode() {
        return json.optString("currencyCode");
    }

    public String getMerchantName() {
        return json.optString("merchantName");
    }

    public String getNote() {
        return json.optString("note");
    }

    public String getVersion() {
        return json.optString("version");
    }
}
