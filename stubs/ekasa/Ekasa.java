package ekasa;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for a REST eKasa device (the QR-code eKasa: HTTP on 127.0.0.1, default port 12412,
 * under /api; the PAPAYA stand-in serves the same paths). It answers the paths the app's
 * api.BaseApi and printer.DaldenorPrinterApi call: /document/receipt, /document/cash and /print
 * register a document and answer its number, uuid and okp; /status and /status/printer report the
 * printer ready; /location and /setup are accepted. Each document is kept with the text it printed
 * (documents(): the request body plus "path"); the printer it was sent to is kept in its
 * "printer" entry and is never connected to.
 *
 * Run alone: see the README ("Fiscal devices"); main takes the port (default 12412).
 */
public class Ekasa {
    private final List<JSONObject> documents = Collections.synchronizedList(new ArrayList<>());
    private JSONObject location;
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
    public synchronized JSONObject answer(String path, JSONObject request) throws JSONException {
        JSONObject answer = new JSONObject();
        switch (path) {
            case "/status":
            case "/status/printer":
                return answer.put("ready", true);
            case "/setup":
                return answer;
            case "/location":
                location = request;
                return answer;
            case "/document/receipt":
            case "/document/cash":
            case "/print":
                if (path.startsWith("/document") && location == null) {
                    // a portable eKasa registers no document before its location is set
                    return answer.put("error", "Nie je nastavené miesto predaja");
                }
                request.put("path", path);
                documents.add(request);
                String uuid = UUID.randomUUID().toString();
                return answer.put("sequenceId", documents.size()).put("uuid", uuid)
                        .put("okp", Integer.toHexString(request.toString().hashCode()) + "-" + documents.size());
            default:
                return null;
        }
    }

    /** Serves the HTTP exchange of a device under /api through answer(). */
    public static void serve(HttpExchange exchange, Ekasa device) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer;
        try {
            answer = device.answer(path, new JSONObject(body.isEmpty() ? "{}" : body));
        } catch (JSONException e) {
            answer = null;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        new Ekasa().start(args.length > 0 ? Integer.parseInt(args[0]) : 12412);
    }
}
