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

    static final String[] BILL_FIELDS = {"ID", "VYTVORENIE", "KOD", "POZNAMKA", "CENAPSDPH", "VYTVORENIEID", "FIRMAID", "SPOSOBUHRADY"};
    static final String[] LINE_FIELDS = {"UCETID", "ID", "PC", "PLU", "NAZOV", "POCET", "MJ", "CENAPSDPH", "CENAPSDPHSPOLU", "MASTERID"};

    JSONObject data;

    @Override
    public void install(BackOffice server) {
        data = server.data();
        server.setData("sucty_objednavka", call -> {
            synchronized (data) {
                return new JSONObject().put("cisloobjednavky", order(parse(call)));
            }
        });
        server.setData("sucty_uzavretie", call -> {
            synchronized (data) {
                return new JSONObject().put("ucetid", close(parse(call)));
            }
        });
        server.setData("sucty_presun", call -> {
            synchronized (data) {
                Element ucet = parse(call);
                bill(text(ucet, "id")).put(2, text(ucet, "kod"));
                return new JSONObject().put("ucetid", Long.parseLong(text(ucet, "id")));
            }
        });
        server.setData("sucty_spojenie", call -> {
            synchronized (data) {
                return new JSONObject().put("ucetid", merge(parse(call)));
            }
        });
        server.setData("sucty_rozdelenie", call -> {
            synchronized (data) {
                return new JSONObject().put("ucetid", split(parse(call)));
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
        return parse(call, "ucet");
    }

    /** The first element of that name in a SetData XML payload. */
    static Element parse(BackOffice.Call call, String root) throws Exception {
        String xml = call.json().getString("data");
        return (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
                .getDocumentElement().getElementsByTagName(root).item(0);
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

    /** Takes the bill's lines out of the open lines; returns them. */
    JSONArray removeLines(String billId) throws JSONException {
        JSONArray removed = new JSONArray();
        for (int i = rows("suctypohyby").length() - 1; i >= 0; i--) {
            if (rows("suctypohyby").getJSONArray(i).getString(0).equals(billId)) {
                removed.put(rows("suctypohyby").remove(i));
            }
        }
        return removed;
    }

    /**
     * sucty_objednavka: stores a bill sent from the device with all its lines, a new one when it
     * comes without "id"; a bill the server has gets the lines sent in place of its own. Lines are
     * priced from the price list unless they bring their own price.
     */
    private long order(Element ucet) throws JSONException {
        String id = text(ucet, "id");
        JSONArray bill = id == null || find("sucty", 0, id) < 0 ? null : rows("sucty").getJSONArray(find("sucty", 0, id));
        if (bill == null) {
            bill = newBill(text(ucet, "kod"), text(ucet, "poznamka"), text(ucet, "pokladnik"), text(ucet, "firmaid"));
        } else {
            bill.put(2, text(ucet, "kod")).put(3, text(ucet, "poznamka"));
            removeLines(bill.getString(0));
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

    JSONArray bill(String id) throws Exception {
        int index = id == null ? -1 : find("sucty", 0, id);
        if (index < 0) {
            throw new BackOffice.Refusal(-2, "Účet " + id + " neexistuje alebo je už uzavretý");
        }
        return rows("sucty").getJSONArray(index);
    }

    /** sucty_uzavretie: the bill leaves the open bills, with its payment, into "closed". */
    private long close(Element ucet) throws Exception {
        JSONArray bill = bill(text(ucet, "id"));
        String id = bill.getString(0);
        Element platidla = (Element) ucet.getElementsByTagName("platidla").item(0);
        String payment = "DL".equals(text(ucet, "sposob")) ? "DL"
                : platidla == null ? "hotovost" : platidla.getFirstChild().getNodeName();
        closeBill(bill, payment);
        return Long.parseLong(id);
    }

    /** The bills closed so far. */
    JSONArray closedBills() throws JSONException {
        if (!data.has("closed")) {
            data.put("closed", new JSONArray());
        }
        return data.getJSONArray("closed");
    }

    /** The open bill leaves the open bills with its lines, into the closed ones; gives its record. */
    JSONObject closeBill(JSONArray bill, String payment) throws JSONException {
        String id = bill.getString(0);
        JSONArray lines = removeLines(id);
        rows("sucty").remove(find("sucty", 0, id));
        JSONObject closed = new JSONObject().put("bill", bill).put("lines", lines).put("payment", payment);
        closedBills().put(closed);
        return closed;
    }

    /** sucty_spojenie: the lines of bill "id" go to bill "idciel", which stays alone. */
    private long merge(Element ucet) throws Exception {
        String source = bill(text(ucet, "id")).getString(0);
        String target = bill(text(ucet, "idciel")).getString(0);
        JSONArray lines = rows("suctypohyby");
        for (int i = 0; i < lines.length(); i++) {
            if (lines.getJSONArray(i).getString(0).equals(source)) {
                lines.getJSONArray(i).put(0, target);
            }
        }
        rows("sucty").remove(find("sucty", 0, source));
        total(target);
        return Long.parseLong(target);
    }

    /**
     * sucty_rozdelenie: a new bill on the table takes the listed lines; a quantity below the
     * line's takes that part of it.
     */
    private long split(Element ucet) throws Exception {
        JSONArray source = bill(text(ucet, "id"));
        JSONArray target = newBill(text(ucet, "kod"), text(ucet, "poznamka"), text(ucet, "pokladnik"), text(ucet, "firmaid"));
        String targetId = target.getString(0);
        for (Node node = ucet.getElementsByTagName("pohyb").item(0); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) {
                continue;
            }
            int index = find("suctypohyby", 1, text((Element) node, "id"));
            if (index < 0 || !rows("suctypohyby").getJSONArray(index).getString(0).equals(source.getString(0))) {
                throw new BackOffice.Refusal(-2, "Položka " + text((Element) node, "id") + " nie je na účte");
            }
            JSONArray line = rows("suctypohyby").getJSONArray(index);
            double quantity = Double.parseDouble(line.getString(5));
            double part = Math.min(number((Element) node, "pocet", quantity), quantity);
            double price = Double.parseDouble(line.getString(7));
            if (part < quantity) {
                line.put(5, amount(quantity - part)).put(8, amount(price * (quantity - part)));
                JSONArray copy = new JSONArray(line.toString()).put(1, Long.toString(nextId("suctypohyby", 1, 5001)));
                rows("suctypohyby").put(copy.put(0, targetId).put(5, amount(part)).put(8, amount(price * part)));
            } else {
                line.put(0, targetId);
            }
        }
        total(source.getString(0));
        total(targetId);
        return Long.parseLong(targetId);
    }
}
