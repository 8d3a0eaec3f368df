package ekasa;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for a REST eKasa device (the QR-code eKasa: HTTP on 127.0.0.1, default port 12412,
 * under /api; the PAPAYA stand-in serves the same paths). It answers the paths the app's
 * api.BaseApi and printer.DaldenorPrinterApi call: /cash registers a deposit or withdrawal,
 * /receipt a sale, /print prints a text; /receipt/last and /receipt/find give back a registered
 * sale; /status and /status/printer report the printer ready; /location sets the place of sale
 * (no document is registered before it); /setup is accepted. Every registered document gets the
 * next number, a uuid and an okp. Each document is kept (documents(): the request body plus
 * "path" and, for a device printing on a network printer, the "printer" settings it was sent;
 * that printer is never connected to).
 *
 * Run alone: see the README ("Fiscal devices"); main takes the port (default 12412).
 */
public class Ekasa {
    private final List<JSONObject> documents = Collections.synchronizedList(new ArrayList<>());
    private static final String REGISTER = "88812345678900001";
    private JSONObject location;
    private int sequence;
    private HttpServer server;

    public Ekasa start(int port) throws IOException {
        server = listen(port, "/api/", exchange -> serve(exchange, this));
        return this;
    }

    /** Starts an HTTP server on 127.0.0.1 with one handler (port 0 takes a free port). */
    public static HttpServer listen(int port, String path, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(path, handler);
        server.start();
        return server;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public List<JSONObject> documents() {
        return documents;
    }

    /** Answers one eKasa call (path under /api), or null for a path it does not know. */
    public synchronized JSONObject answer(String path, JSONObject request, String printer) throws JSONException {
        JSONObject answer = new JSONObject();
        switch (path) {
            case "/status":
            case "/status/printer":
                return answer.put("ready", true);
            case "/setup":
                return answer;
            case "/location":
                location = request;
                return answer.put("location", new JSONObject().put("id", 1).put("cashRegisterCode", REGISTER)
                        .put("createDate", now()));
            case "/receipt/last":
            case "/receipt/find":
                for (int i = documents.size() - 1; i >= 0; i--) {
                    JSONObject document = documents.get(i);
                    if (document.getString("path").equals("/receipt") && (path.endsWith("last")
                            || document.optString("externalId").equals(request.optString("externalId")))) {
                        return answer.put("document", signed(document));
                    }
                }
                return answer.put("error", "Doklad sa nenašiel");
            case "/print":
                request.put("path", path);
                documents.add(request);
                return answer.put("rawData", request.optString("printData"));
            case "/cash":
            case "/receipt":
                if (location == null) {
                    // a portable eKasa registers no document before its place of sale is set
                    return answer.put("error", "Nie je nastavené miesto predaja");
                }
                request.put("path", path).put("sequenceId", ++sequence).put("uuid", UUID.randomUUID().toString())
                        .put("okp", Integer.toHexString(request.toString().hashCode()) + "-" + sequence);
                if (printer != null) request.put("printer", new JSONObject(printer));
                documents.add(request);
                if (path.equals("/receipt")) return answer.put("document", signed(request));
                JSONObject cash = signed(request).put("documentType", request.getDouble("amount") < 0 ? "VY" : "VK");
                return answer.put("cash", cash);
            default:
                return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US).format(new Date());
    }

    /** The registered document as the device answers it. */
    private static JSONObject signed(JSONObject document) throws JSONException {
        JSONObject answer = new JSONObject(document.toString());
        answer.remove("path");
        answer.remove("printer");
        String date = now();
        return answer.put("cashRegisterCode", REGISTER).put("issueDate", date).put("createDate", date)
                .put("processDate", date).put("pkp", "PKP-" + document.getString("okp"));
    }

    /** Serves the HTTP exchange of a device under /api through answer(). */
    public static void serve(HttpExchange exchange, Ekasa device) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api".length());
        String body = body(exchange);
        JSONObject answer;
        try {
            answer = device.answer(path, new JSONObject(body.isEmpty() ? "{}" : body),
                    exchange.getRequestHeaders().getFirst("X-Printer"));
        } catch (JSONException e) {
            answer = null;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            return;
        }
        reply(exchange, answer.toString());
    }

    /** The request's body as text. */
    public static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Answers HTTP_OK (200) with the JSON text. */
    public static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        new Ekasa().start(args.length > 0 ? Integer.parseInt(args[0]) : 12412);
    }
}
