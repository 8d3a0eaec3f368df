package payment.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Content of the terminal's reply to a card payment.
 */
public class PaymentResponse extends BaseResponse {
    private final JSONObject json;

    public PaymentResponse(JSONObject restResponse) throws JSONException {
        super(restResponse);
        this.json = restResponse;
    }

    public String getDate() {
        return json.optString("date", null);
    }

    public String getCardNumber() {
        return json.optString("cardNumber", null);
    }

    public String getPinFlag() {
        return json.optString("pinFlag", null);
    }

    public String getTerminalId() {
        return json.optString("terminalId", null);
    }

    public String getResponseCode() {
        return json.optString("responseCode", null);
    }

    public String getCurrencyCode() {
        return json.optString("currencyCode", null);
    }

    public String getMerchantName() {
        return json.optString("merchantName", null);
    }

    public String getNote() {
        return json.optString("note", null);
    }

    public String getVersion() {
        return json.optString("version", null);
    }
}
