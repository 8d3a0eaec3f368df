/*
 * Parses a payment reply JSON object through a JsonReader into three parts. The parts are optional
 * payment data, an optional payment result and a result response that is always read. The public
 * constructor wraps the object, and the private constructors unpack and store it.
 */
package app.payment.response;

import app.json.JsonReader;
import app.response.EmptyPayload;
import app.response.ResultResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentResponse {
    private final EmptyPayload paymentData;
    /**
     * Written fully qualified because its simple name clashes with this class's own name.
     */
    private final app.response.PaymentResponse paymentResult;
    private final ResultResponse response;

    /**
     * The has() checks keep absent optional keys from reaching the reader, so a missing
     * PaymentData or PaymentResult becomes null. "Response" is read without a check.
     */
    private PaymentResponse(JsonReader in) throws JSONException {
        this(
            in.getJson().has("PaymentData") ? in.getCard("PaymentData") : null,
            in.getJson().has("PaymentResult") ? in.getGoods("PaymentResult") : null,
            in.getMerchant("Response")
        );
    }

    private PaymentResponse(EmptyPayload paymentData,
                            app.response.PaymentResponse paymentResult,
                            ResultResponse response) {
        this.paymentData = paymentData;
        this.paymentResult = paymentResult;
        this.response = response;
    }

    public PaymentResponse(JSONObject target) throws JSONException {
        this(new JsonReader(target));
    }

    /**
     * May be null when the reply carried no app.response.PaymentResponse key.
     */
    public app.response.PaymentResponse getPaymentResult() {
        return paymentResult;
    }

    public ResultResponse getResponse() {
        return response;
    }
}
