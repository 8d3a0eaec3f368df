/*
 * Requests outside /api/terminal/ go to the shared Ekasa device; the two terminal paths are
 * handled here, and an empty body counts as {}. pay compares the amount unrounded: 500.00 is
 * approved, 500.01 declined, and only approvals enter payments, which totals counts and sums. Any
 * exception, such as a missing data or amount key, becomes success false with the exception text.
 * Any other terminal path gets 404.
 */
package papaya;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import ekasa.Ekasa;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the PAPAYA eKasa with its card terminal (HTTP on 127.0.0.1, default port 13083,
 * under /api). The eKasa paths are answered by an ekasa.Ekasa device (device()). POST /terminal/pay approves a card payment up to the card's limit (limit(), 500.00 at start)
 * and declines one above it; POST /terminal/totals sums the approved payments. Answers come in
 * the app's envelope {"success","content","errorMessage"}. The approved amounts are kept
 * (payments()).
 *
 * Run alone: see the README ("Fiscal devices"); main takes the port (default 13083).
 */
public class Papaya {
    private final List<BigDecimal> payments = Collections.synchronizedList(new ArrayList<>());
    private final Ekasa device = new Ekasa();
    private BigDecimal limit = new BigDecimal("500.00");
    private HttpServer server;

    public Papaya start(int port) throws IOException {
        server = Ekasa.listen(port, "/api/", this::handle);
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Ekasa device() {
        return device;
    }

    public List<BigDecimal> payments() {
        return payments;
    }

    public void limit(BigDecimal limit) {
        this.limit = limit;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().startsWith("/api/terminal/")) {
            Ekasa.serve(exchange, device);
            return;
        }
        String path = exchange.getRequestURI().getPath().substring("/api".length());
        String body = Ekasa.body(exchange);
        String answer;
        try {
            JSONObject request = new JSONObject(body.isEmpty() ? "{}" : body);
            if (path.equals("/terminal/pay")) {
                answer = envelope(pay(request.getJSONObject("data"))).toString();
            } else if (path.equals("/terminal/totals")) {
                answer = envelope(totals()).toString();
            } else {
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
                return;
            }
        } catch (Exception e) {
            answer = "{\"success\":false,\"errorMessage\":" + JSONObject.quote(e.toString()) + "}";
        }
        Ekasa.reply(exchange, answer);
    }

    private static JSONObject envelope(JSONObject content) throws JSONException {
        return new JSONObject().put("success", true).put("content", content).put("errorMessage", JSONObject.NULL);
    }

    private JSONObject pay(JSONObject payment) throws JSONException {
        BigDecimal amount = new BigDecimal(payment.getString("amount"));
        boolean approved = amount.compareTo(limit) <= 0;
        if (approved) payments.add(amount);
        return new JSONObject()
                .put("result", approved ? "0" : "1")
                .put("respMessage", approved ? "Schválené" : "Zamietnuté: prekročený limit karty")
                .put("date", new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()))
                .put("cardNumber", "4111")
                .put("pinFlag", "Y")
                .put("terminalId", "PAPAYA01")
                .put("responseCode", approved ? "00" : "05")
                .put("currencyCode", "978")
                .put("merchantName", "Reštaurácia Lipa")
                .put("note", payment.getString("referenceNumber"))
                .put("version", "1.0");
    }

    private JSONObject totals() throws JSONException {
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal amount : new ArrayList<>(payments)) sum = sum.add(amount);
        JSONObject counter = new JSONObject().put("count", String.valueOf(payments.size())).put("amount", sum.toPlainString());
        return new JSONObject().put("result", "0").put("respMessage", "OK")
                .put("hostCounters", new JSONArray().put(counter));
    }

    public static void main(String[] args) throws Exception {
        new Papaya().start(args.length > 0 ? Integer.parseInt(args[0]) : 13083);
    }
}
