package backoffice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The stand-in's open bills: the SetData types that the app sends for them. Bills and lines are
 * kept as rows of tables.sucty / tables.suctypohyby, in the download's column order:
 * sucty: id, created, table, note, total, waiter, company, payment;
 * suctypohyby: bill id, line id, order, plu, name, quantity, unit, unit price, total, master line.
 */
public class Bills implements BackOffice.Extension {

    static final String[] BILL_FIELDS = {"ID", "VYTVORENIE", "KODSTOLA", "POZNAMKA", "CENASDPH", "CASNIK_ID", "FIRMA_ID", "SPOSOBUHRADY"};
    static final String[] LINE_FIELDS = {"UCETID", "ID", "PORCISLO", "PLU", "NAZOV", "POCET", "MJ", "CENAMJ", "CENASPOLU", "MASTERID"};

    private JSONObject data;

    @Override
    public void install(BackOffice server) {
        data = server.data();
        server.setData("sucty_objednavka", call -> {
            synchronized (data) {
                return new JSONObject().put("cisloobjednavky", order(parse(call)));
            }
        });
    }

    /** The bills as a getData dataset ("sucty" or "suctypohyby"), or null for another table. */
    static JSONObject dataset(JSONObject data, String table) throws JSONException {
        String[] fields = table.equals("sucty") ? BILL_FIELDS : table.equals("suctypohyby") ? LINE_FIELDS : null;
        if (fields == null) {
            return null;
        }
        return new JSONObject().put("fields", new JSONArray(fields)).put("data", data.getJSONObject("tables").getJSONArray(table));
    }

    /** The "ucet" element of a SetData XML payload. */
    static Element parse(BackOffice.Call call) throws Exception {
        String xml = call.json().getString("data");
        return (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
                .getDocumentElement().getElementsByTagName("ucet").item(0);
    }

    static String text(Element element, String name) {
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && child.getNodeName().equals(name)) {
                return child.getTextContent();
            }
        }
        return null;
    }

    JSONArray rows(String table) throws JSONException {
        return data.getJSONObject("tables").getJSONArray(table);
    }

    /** Index of the row whose column holds the value, -1 when none. */
    int find(String table, int column, String value) throws JSONException {
        JSONArray rows = rows(table);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONArray(i).getString(column).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    long nextId(String table, int column, long first) throws JSONException {
        long next = first;
        JSONArray rows = rows(table);
        for (int i = 0; i < rows.length(); i++) {
            next = Math.max(next, Long.parseLong(rows.getJSONArray(i).getString(column)) + 1);
        }
        return next;
    }

    static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** A new open bill on the table; returns its row. */
    JSONArray newBill(String table, String note, String waiter, String company) throws JSONException {
        String created = new SimpleDateFormat("dd.MM.yyyy H:mm:ss").format(new Date());
        JSONArray bill = new JSONArray().put(Long.toString(nextId("sucty", 0, 1001))).put(created)
                .put(table).put(note == null ? "" : note).put("0.00").put(waiter == null ? "" : waiter)
                .put(company == null ? "" : company).put("H");
        rows("sucty").put(bill);
        return bill;
    }

    /** Sets the bill's total to the sum of its lines. */
    void total(String billId) throws JSONException {
        double sum = 0;
        JSONArray lines = rows("suctypohyby");
        for (int i = 0; i < lines.length(); i++) {
            if (lines.getJSONArray(i).getString(0).equals(billId)) {
                sum += Double.parseDouble(lines.getJSONArray(i).getString(8));
            }
        }
        rows("sucty").getJSONArray(find("sucty", 0, billId)).put(4, amount(sum));
    }

    /**
     * sucty_objednavka: stores a bill sent from the device (a new one without "id") and adds its
     * lines, priced from the price list unless the line brings its own price.
     */
    private long order(Element ucet) throws JSONException {
        String id = text(ucet, "id");
        JSONArray bill = id == null || find("sucty", 0, id) < 0 ? null : rows("sucty").getJSONArray(find("sucty", 0, id));
        if (bill == null) {
            bill = newBill(text(ucet, "kod"), text(ucet, "poznamka"), text(ucet, "pokladnik"), text(ucet, "firmaid"));
        } else {
            bill.put(2, text(ucet, "kod")).put(3, text(ucet, "poznamka"));
        }
        String billId = bill.getString(0);
        String master = "";
        int order = 0;
        for (Node node = ucet.getElementsByTagName("pohyb").item(0); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Element pohyb = (Element) node;
                long lineId = nextId("suctypohyby", 1, 5001);
                String plu = text(pohyb, "plu");
                int item = find("scennikrest", 0, plu);
                JSONArray priced = item < 0 ? null : rows("scennikrest").getJSONArray(item);
                String name = text(pohyb, "nazov") != null ? text(pohyb, "nazov") : priced == null ? plu : priced.getString(1);
                double quantity = number(pohyb, "pocet", 1) * number(pohyb, "koefmnozstvo", 1);
                double price = number(pohyb, "cena", priced == null ? 0 : Double.parseDouble(priced.getString(4)))
                        * number(pohyb, "koefcena", 1) * (1 - number(pohyb, "perczlavy", 0) / 100);
                boolean linked = "A".equals(text(pohyb, "link"));
                rows("suctypohyby").put(new JSONArray().put(billId).put(Long.toString(lineId))
                        .put(Integer.toString(++order)).put(plu).put(name).put(amount(quantity)).put("ks")
                        .put(amount(price)).put(amount(price * quantity)).put(linked ? master : ""));
                if (!linked) {
                    master = Long.toString(lineId);
                }
            }
        }
        total(billId);
        return Long.parseLong(billId);
    }

    private static double number(Element element, String name, double otherwise) {
        String value = text(element, name);
        return value == null || value.isEmpty() ? otherwise : Double.parseDouble(value);
    }
}
