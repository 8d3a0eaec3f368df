package backoffice;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;


/**
 * The stand-in's eKasa side (the SetData types daldenor_*): it keeps the fiscal documents the app
 * uploads (daldenor_pokldoklad) and builds the closures and sums from them. A Z report
 * ({@code <typ>Z</typ>} without a number) closes the documents since the last one under the next
 * number; with {@code <cislo>} it is a copy of that closure; X sums the open documents; I the
 * documents of {@code <datumod>..<datumdo>}; TOVAROVA/TOVAROVAOBALY list the open documents.
 * The register's state for daldenor_status is data().daldenor_status (0 when absent).
 */
public class Fiscal implements BackOffice.Extension {

    private static final String[] PAYMENTS = {"hotovost", "bankarta", "sek", "zakkarta"};
    /** The register's states: 0 ok, -1 no protected data storage, -2 closure due, -3 initial deposit due. */
    private static final String[] STATUS_TEXTS = {"", "Nie je definované chránené dátové úložisko", "Potrebná denná uzávierka",
            "Potrebný počiatočný vklad"};
    private static final String[] LABELS = {"Hotovosť", "Platobná karta", "Šeky", "Zákaznícka karta"};

    private final List<Map<String, String>> documents = new ArrayList<>();
    private final List<String> closures = new ArrayList<>();
    private int closedCount;
    private JSONObject data;

    @Override
    public void install(BackOffice server) {
        data = server.data();
        server.setData("daldenor_pokldoklad", call -> {
            synchronized (documents) {
                documents.add(params(call, "pokldoklad"));
            }
            return new JSONObject();
        });
        server.setData("daldenor_status", call -> {
            int code = data.optInt("daldenor_status", 0);
            return new JSONObject().put("status", new JSONObject().put("code", code).put("message", STATUS_TEXTS[-code]));
        });
        server.setData("daldenor_uzavierka", call -> new JSONObject().put("uzavierka",
                new JSONObject().put("text", closure(params(call, "uzavierka")))));
        server.setData("daldenor_info", call -> info());
        server.setData("daldenor_kopia", call -> new JSONObject().put("kopia", new JSONObject().put("text", lastDocument())));
    }

    private String closure(Map<String, String> request) throws BackOffice.Refusal {
        synchronized (documents) {
            String type = request.get("typ");
            List<Map<String, String>> open = documents.subList(closedCount, documents.size());
            if ("Z".equals(type) && request.get("cislo") != null) {
                int number = Integer.parseInt(request.get("cislo"));
                if (number < 1 || number > closures.size()) {
                    throw new BackOffice.Refusal(-1, "Uzávierka č. " + number + " neexistuje");
                }
                return closures.get(number - 1);
            }
            if ("Z".equals(type)) {
                String text = report("DENNÁ UZÁVIERKA č. " + (closures.size() + 1), open);
                closures.add(text);
                closedCount = documents.size();
                return text;
            }
            if ("X".equals(type)) {
                return report("PREHĽADOVÁ UZÁVIERKA", open);
            }
            if ("I".equals(type)) {
                List<Map<String, String>> inInterval = new ArrayList<>();
                Date from = date(request.get("datumod"));
                Date to = date(request.get("datumdo"));
                for (Map<String, String> document : documents) {
                    Date issued = date(document.get("datum"));
                    if (issued != null && !issued.before(from) && !issued.after(to)) {
                        inInterval.add(document);
                    }
                }
                return report("INTERVALOVÁ UZÁVIERKA " + request.get("datumod") + " - " + request.get("datumdo"), inInterval);
            }
            return report("TOVAROVÁ UZÁVIERKA", open);
        }
    }

    private JSONObject info() throws Exception {
        synchronized (documents) {
            double[] sums = sums(documents.subList(closedCount, documents.size()));
            JSONObject info = new JSONObject()
                    .put("text", report("INFO", documents.subList(closedCount, documents.size())))
                    .put("stavhotovost", sums[0]).put("stavbankarta", sums[1]).put("stavseky", sums[2]).put("stavzakkarta", sums[3])
                    .put("prenoshotovost", 0).put("prenosseky", 0).put("predvolbaprenoshotovost", 0);
            return new JSONObject().put("info", info);
        }
    }

    private String lastDocument() throws BackOffice.Refusal {
        synchronized (documents) {
            if (documents.isEmpty()) {
                throw new BackOffice.Refusal(-1, "Žiadny doklad");
            }
            Map<String, String> last = documents.get(documents.size() - 1);
            return "KÓPIA DOKLADU " + last.get("uid") + "\nSuma: " + last.get("ciastka") + "\n";
        }
    }

    private static String report(String title, List<Map<String, String>> documents) {
        double[] sums = sums(documents);
        StringBuilder text = new StringBuilder(title).append("\nDokladov: ").append(documents.size()).append('\n');
        for (int i = 0; i < PAYMENTS.length; i++) {
            text.append(LABELS[i]).append(": ").append(String.format(Locale.US, "%.2f", sums[i])).append('\n');
        }
        return text.toString();
    }

    private static double[] sums(List<Map<String, String>> documents) {
        double[] sums = new double[PAYMENTS.length];
        for (Map<String, String> document : documents) {
            for (int i = 0; i < PAYMENTS.length; i++) {
                String value = document.get(PAYMENTS[i]);
                sums[i] += value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
            }
        }
        return sums;
    }

    private static Date date(String text) {
        try {
            return text == null || text.isEmpty() ? null : new SimpleDateFormat("dd.MM.yyyy", Locale.US).parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** The child elements of the payload's root element as name/text pairs. */
    private static Map<String, String> params(BackOffice.Call call, String root) throws Exception {
        Map<String, String> result = new HashMap<>();
        String xml = call.json().optString("data", "");
        if (xml.isEmpty()) {
            return result;
        }
        Element element = Bills.parse(call, root);
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                result.put(child.getNodeName(), child.getTextContent());
            }
        }
        return result;
    }
}
