package app.payment.response;

import app.json.JsonReader;
import app.response.EmptyPayload;
import response.PaymentResult;
import app.response.ResultResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentResponse {
    private final EmptyPayload paymentData;
    private final PaymentResult paymentResult;
    private final ResultResponse response;

    /**
     * PaymentData and PaymentResult are optional and left null when absent, while Response is
     * required, so a reply without it fails with JSONException.
     */
    private PaymentResponse(JsonReader in) throws JSONException {
        this(
            in.getObject().has("PaymentData") ? in.getCard("PaymentData") : null,
            in.getObject().has("PaymentResult") ? in.getGoods("PaymentResult") : null,
            in.getMerchant("Response")
        );
    }

    private PaymentResponse(EmptyPayload paymentData,
                            PaymentResult paymentResult,
                            ResultResponse response) {
        this.paymentData = paymentData;
        this.paymentResult = paymentResult;
        this.response = response;
    }

    public PaymentResponse(JSONObject target) throws JSONException {
        this(new JsonReader(target));
    }

    /**
     * May be null when the reply carried no PaymentResult key.
     */
    public PaymentResult getPaymentResult() {
        return paymentResult;
    }

    public ResultResponse getResponse() {
        return response;
    }
}
