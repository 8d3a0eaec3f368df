package backoffice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the restaurant's back-office server (a DataSnap REST service at
 * http://host:port/datasnap/rest/TMKsoftMethods). It listens on 127.0.0.1 only and works on the
 * small restaurant in stubs/backoffice/restaurant.json; what the app uploads is kept in memory.
 *
 * Adding a method: write a class in package backoffice (a file of your own in stubs/backoffice/)
 * that implements BackOffice.Extension; every such class found beside this one is installed at
 * start. In install(), call
 *   server.method("Name", secured, call -> { ...; return result; })   for /Name/...
 *   server.setData("typ", call -> { ...; return result; })            for SetData with that typ
 * A handler returns the JSON object of the answer ("code":0 is added) or throws
 * BackOffice.Refusal(code, message) for the {"code","errormessage"} envelope. A secured method is
 * called as /Name/deviceId/securityCode/...; the code from SetSecurityCode is checked before the
 * handler runs, which then gets the segments after the code in call.args.
 *
 * Run alone: see the README ("Back office"); main takes the port (default 8080).
 */
public class BackOffice {

    public interface Handler {
        JSONObject handle(Call call) throws Exception;
    }

    public interface Extension {
        void install(BackOffice server);
    }

    /** An error answer in the server's own envelope. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: the method name, the path segments after it (after the code when secured) and the body. */
    public static class Call {
        public final String method;
        public final List<String> args;
        public final String body;
        public String deviceId;

        Call(String method, List<String> args, String body) {
            this.method = method;
            this.args = args;
            this.body = body;
        }

        public JSONObject json() throws JSONException {
            return new JSONObject(body == null || body.isEmpty() ? "{}" : body);
        }
    }

    private static class Method {
        final boolean secured;
        final Handler handler;

        Method(boolean secured, Handler handler) {
            this.secured = secured;
            this.handler = handler;
        }
    }

    public static final String PATH = "/datasnap/rest/TMKsoftMethods/";

    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, Handler> setDataTypes = new HashMap<>();
    private final Map<String, String> securityCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final JSONObject data;
    private HttpServer http;

    public BackOffice(File dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        method("SetSecurityCode", false, this::securityCode);
        method("SetData", true, this::dispatchSetData);
        installExtensions();
    }

    public BackOffice() throws IOException, JSONException {
        this(new File("stubs/backoffice/restaurant.json"));
    }

    /** Registers /name (names are matched ignoring case). */
    public void method(String name, boolean secured, Handler handler) {
        methods.put(name.toLowerCase(), new Method(secured, handler));
    }

    /** Registers a SetData "typ". */
    public void setData(String typ, Handler handler) {
        setDataTypes.put(typ, handler);
    }

    /** The restaurant's data, as loaded and as changed by the calls since. */
    public JSONObject data() {
        return data;
    }

    public synchronized BackOffice start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PATH, this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void installExtensions() {
        File folder = new File(BackOffice.class.getResource("BackOffice.class").getPath()).getParentFile();
        String[] names = folder.list();
        Arrays.sort(names);
        for (String name : names) {
            if (!name.endsWith(".class") || name.contains("$")) {
                continue;
            }
            try {
                Class<?> type = Class.forName("backoffice." + name.substring(0, name.length() - 6));
                if (Extension.class.isAssignableFrom(type) && !type.isInterface()) {
                    ((Extension) type.getDeclaredConstructor().newInstance()).install(this);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            body = bytes.toString(StandardCharsets.UTF_8);
        }
        String[] parts = exchange.getRequestURI().getRawPath().substring(PATH.length()).split("/", -1);
        List<String> segments = new ArrayList<>();
        for (String part : parts) {
            segments.add(URLDecoder.decode(part, StandardCharsets.UTF_8));
        }
        String name = segments.remove(0);
        Method method = methods.get(name.toLowerCase());
        int status = HttpURLConnection.HTTP_OK;
        JSONObject answer;
        try {
            if (method == null) {
                status = HttpURLConnection.HTTP_NOT_FOUND;
                answer = new JSONObject().put("error", "no method " + name);
            } else {
                Call call = new Call(name, segments, body);
                if (method.secured) {
                    checkSecurityCode(segments);
                    call.deviceId = segments.get(0);
                    call.args.subList(0, 2).clear();
                }
                answer = method.handler.handle(call);
                if (!answer.has("code")) {
                    answer.put("code", 0);
                }
            }
        } catch (Refusal refusal) {
            answer = envelope(refusal.code, refusal.getMessage());
        } catch (Exception e) {
            status = HttpURLConnection.HTTP_INTERNAL_ERROR;
            answer = envelope(-1, String.valueOf(e));
        }
        byte[] bytes = new JSONObject(Map.of("result", new JSONArray().put(answer))).toString()
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject envelope(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("errormessage", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** /SetSecurityCode/deviceId/n: answers a random number; the device then sends permute(n xor number). */
    private JSONObject securityCode(Call call) throws Exception {
        int challenge = Integer.parseInt(call.args.get(1));
        int answer = random.nextInt(0x10000);
        synchronized (securityCodes) {
            securityCodes.put(call.args.get(0), Integer.toString(permute(challenge ^ answer)));
        }
        return new JSONObject().put("data", Integer.toString(answer));
    }

    private void checkSecurityCode(List<String> segments) throws Refusal {
        String expected;
        synchronized (securityCodes) {
            expected = segments.size() < 2 ? null : securityCodes.get(segments.get(0));
        }
        if (expected == null || !expected.equals(segments.get(1))) {
            throw new Refusal(-1, "Neplatný bezpečnostný kód zariadenia");
        }
    }

    /** The bit order of the device's security code: source positions of the 16-bit string. */
    private static final int[] ORDER = {14, 5, 9, 4, 0, 3, 6, 7, 11, 8, 15, 10, 2, 12, 1, 13};

    static int permute(int value) {
        int result = 0;
        for (int position : ORDER) {
            result = (result << 1) | ((value >> (15 - position)) & 1);
        }
        return result;
    }

    private JSONObject dispatchSetData(Call call) throws Exception {
        String typ = call.json().optString("typ");
        Handler handler = setDataTypes.get(typ);
        if (handler == null) {
            throw new Refusal(-1, "Neznámy typ údajov: " + typ);
        }
        return handler.handle(call);
    }

    public static void main(String[] args) throws Exception {
        BackOffice server = new BackOffice().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("back office on http://127.0.0.1:" + server.port() + PATH);
    }
}
