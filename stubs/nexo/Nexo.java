/*
 * Every POST body is parsed as JSON and branched on MessageHeader.MessageCategory: Payment and
 * Reconciliation have their own replies, and every other category, not only Diagnosis, gets the
 * ready-terminal reply. pay rounds the amount half-up to two places before comparing it with
 * limit, so 500.004 becomes 500.00 and is approved, while 500.005 becomes 500.01 and is refused.
 * Each approval increments sequence, which gives the six-digit authorization code and the
 * reconciliation ID. Malformed JSON or a missing key gets 400 with no body.
 */
package nexo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import ekasa.Ekasa;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the nexo-style card terminal of the QR-code eKasa (HTTP on 127.0.0.1, default port
 * 7500, POST /index.html). It answers the SaleToPOIRequest messages the app sends: Payment
 * (approved up to the card's limit, limit(), 500.00 at start; above it the result is Failure with
 * the condition Refusal), Diagnosis (the terminal is ready) and Reconciliation (the approved
 * payments as Debit totals). The approved amounts are kept (payments()).
 *
 * Run alone: see the README ("Fiscal devices"); main takes the port (default 7500).
 */
public class Nexo {
    private final List<BigDecimal> payments = Collections.synchronizedList(new ArrayList<>());
    private BigDecimal limit = new BigDecimal("500.00");
    private HttpServer server;
    private int sequence;

    public Nexo start(int port) throws IOException {
        server = Ekasa.listen(port, "/index.html", this::handle);
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<BigDecimal> payments() {
        return payments;
    }

    public void limit(BigDecimal limit) {
        this.limit = limit;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (JSONException e) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_REQUEST, -1);
        }
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String body = Ekasa.body(exchange);
        JSONObject request = new JSONObject(body).getJSONObject("SaleToPOIRequest");
        String category = request.getJSONObject("MessageHeader").getString("MessageCategory");
        JSONObject reply;
        if (category.equals("Payment")) {
            reply = pay(request.getJSONObject("PaymentRequest"));
        } else if (category.equals("Reconciliation")) {
            reply = reconcile(request.getJSONObject("ReconciliationRequest"));
        } else {
            reply = new JSONObject().put("Response", result(true))
                    .put("POIStatus", new JSONObject().put("PoiReady", true));
        }
        JSONObject header = new JSONObject().put("MessageType", category).put("MessageCategory", category);
        JSONObject answer = new JSONObject().put("SaleToPOIResponse",
                new JSONObject().put("MessageHeader", header).put(category + "Response", reply));
        Ekasa.reply(exchange, answer.toString());
    }

    private static JSONObject result(boolean success) throws JSONException {
        JSONObject result = new JSONObject().put("Result", success ? "Success" : "Failure");
        return success ? result : result.put("ErrorCondition", "Refusal").put("AdditionalResponse", "Karta zamietnutá");
    }

    private synchronized JSONObject pay(JSONObject request) throws JSONException {
        BigDecimal amount = new BigDecimal(request.getJSONObject("PaymentTransaction").getJSONObject("AmountsReq")
                .getString("RequestedAmount")).setScale(2, RoundingMode.HALF_UP);
        if (amount.compareTo(limit) > 0) {
            return new JSONObject().put("Response", result(false));
        }
        payments.add(amount);
        sequence++;
        JSONObject tags = new JSONObject()
                .put("Aid", "A0000000031010")
                .put("AuthorizationCode", String.format("%06d", sequence))
                .put("Brand", "VISA")
                .put("CardPresentationMethod", "Bezkontaktne")
                .put("ReceiptDate", OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")))
                .put("SequenceNumber", String.valueOf(sequence))
                .put("SignatureRequired", false)
                .put("TerminalId", "NEXO0001");
        JSONObject paymentResult = new JSONObject()
                .put("PaymentType", "Normal")
                .put("AmountsResp", new JSONObject().put("AuthorizedAmount", amount).put("Currency", "EUR"))
                .put("PaymentInstrumentData", new JSONObject().put("CardData", new JSONObject().put("MaskedPan", "411111******1111")))
                .put("ProprietaryTags", tags);
        return new JSONObject().put("Response", result(true)).put("PaymentResult", paymentResult);
    }

    private JSONObject reconcile(JSONObject request) throws JSONException {
        BigDecimal sum = BigDecimal.ZERO;
        List<BigDecimal> approved = new ArrayList<>(payments);
        for (BigDecimal amount : approved) sum = sum.add(amount);
        JSONObject debit = new JSONObject().put("TransactionType", "Debit")
                .put("TransactionAmount", sum).put("TransactionCount", approved.size());
        JSONObject totals = new JSONObject().put("PaymentCurrency", "EUR").put("PaymentInstrumentType", "Card")
                .put("PaymentTotals", new JSONArray().put(debit));
        return new JSONObject().put("Response", result(true))
                .put("POIReconciliationID", sequence)
                .put("ReconciliationType", request.optString("ReconciliationType", "SaleReconciliation"))
                .put("TransactionTotals", new JSONArray().put(totals));
    }

    public static void main(String[] args) throws Exception {
        new Nexo().start(args.length > 0 ? Integer.parseInt(args[0]) : 7500);
    }
}
