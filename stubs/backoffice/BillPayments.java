package backoffice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in's bill payment on the eKasa (SetData sucty_vydajka, sucty_otvorenie). sucty_vydajka
 * hands the register a bill as the document to print: one the app closed (sucty_uzavretie), or an
 * open one, which it closes first; a bill closed on a delivery note ("DL") gives only the note's
 * number. Its lines are sales at 20 % VAT. Each closed bill counts the documents issued for it
 * ("payments"); one already issued is refused (-2) until sucty_otvorenie opens it again (back on
 * its table with its lines).
 */
public class BillPayments implements BackOffice.Extension {

    private JSONObject data;
    private final Bills bills = new Bills();

    @Override
    public void install(BackOffice server) {
        data = server.data();
        bills.data = data;
        server.setData("sucty_vydajka", call -> {
            synchronized (data) {
                return new JSONObject().put("vydajka", issue(closed(Bills.text(Bills.parse(call), "id"), true)));
            }
        });
        server.setData("sucty_otvorenie", call -> {
            synchronized (data) {
                JSONObject bill = closed(Bills.text(Bills.parse(call), "id"), false);
                JSONArray closed = bills.closedBills();
                for (int i = 0; i < closed.length(); i++) {
                    if (closed.get(i) == bill) {
                        closed.remove(i);
                    }
                }
                bills.rows("sucty").put(bill.getJSONArray("bill"));
                for (int i = 0; i < bill.getJSONArray("lines").length(); i++) {
                    bills.rows("suctypohyby").put(bill.getJSONArray("lines").get(i));
                }
                return new JSONObject().put("ucetid", Long.parseLong(bill.getJSONArray("bill").getString(0)));
            }
        });
    }

    /** The closed bill; an open one is closed first (paid in cash) when asked. */
    private JSONObject closed(String id, boolean closeOpen) throws Exception {
        JSONArray closed = bills.closedBills();
        for (int i = 0; i < closed.length(); i++) {
            if (closed.getJSONObject(i).getJSONArray("bill").getString(0).equals(id)) {
                return closed.getJSONObject(i);
            }
        }
        int open = closeOpen ? bills.find("sucty", 0, id) : -1;
        if (open >= 0) {
            return bills.closeBill(bills.rows("sucty").getJSONArray(open), "hotovost");
        }
        throw new BackOffice.Refusal(-1, "Účet " + id + (closeOpen ? " neexistuje" : " nie je uzavretý"));
    }

    private static JSONObject issue(JSONObject bill) throws Exception {
        int payments = bill.optInt("payments");
        if (payments > 0) {
            throw new BackOffice.Refusal(-2, "Účet " + bill.getJSONArray("bill").getString(0) + " je už vybavený");
        }
        bill.put("payments", payments + 1);
        String id = bill.getJSONArray("bill").getString(0);
        if ("DL".equals(bill.getString("payment"))) {
            return new JSONObject().put("dl", "DL-" + id);
        }
        JSONArray items = new JSONArray();
        JSONArray lines = bill.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONArray line = lines.getJSONArray(i);
            items.put(new JSONObject().put("typ", "K").put("nazov", line.getString(4)).put("pocet", line.getDouble(5))
                    .put("mj", line.getString(6)).put("cenamj", line.getDouble(7)).put("cenaspolu", line.getDouble(8)).put("pdph", 20));
        }
        return new JSONObject().put("ucetid", Long.parseLong(id)).put("vydajkaid", 7000 + Long.parseLong(id))
                .put("du", 0).put("pokldoklad", 1).put("hlavicka", "Účet " + bill.getJSONArray("bill").getString(2))
                .put("polozky", items);
    }
}
