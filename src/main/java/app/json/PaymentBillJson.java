/*
 * Converts a pending bill to and from JSON: one constructor copies another bill, the other reads
 * the JSON written by toJson, with private helpers for the bill data, VAT map and items. The key
 * names in the readers and in toJson must stay the same, or stored bills no longer load.
 */
package app.json;

import app.receipt.LayoutSummary;
import app.receipt.PaymentBill;
import app.receipt.PaymentBillImpl;
import app.receipt.PaymentSummary;
import app.receipt.ReceiptInfo;
import app.receipt.ReceiptInfoImpl;
import app.receipt.ReceiptType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bill waiting for its payment, kept as JSON in the pending-bill store: its ids, layout, VAT
 * summary and items.
 */
public class PaymentBillJson extends PaymentBillImpl {

    public PaymentBillJson(PaymentBill bill) {
        // The items list is copied, so adding or removing items on the source afterwards does not
        // change this one; the items themselves, the bill data and the VAT map are passed as they
        // are.
        super(bill.getBillId(), bill.getIssueCardId(), bill.getBillData(), new ArrayList<>(bill.getItems()), bill.getVatInfo());
    }

    public PaymentBillJson(JSONObject json) throws JSONException {
        // Each getLong, getInt, getDouble, getJSONObject and getJSONArray throws JSONException
        // when its key is missing, so a stored bill lacking one of these keys fails to load as a
        // whole.
        super(json.getLong("billId"), json.getLong("issueCardId"), billData(json.getJSONObject("billData")),
                items(json.getJSONArray("items")), vatInfo(json.getJSONObject("vatInfo")));
    }

    private static PaymentSummary billData(JSONObject data) throws JSONException {
        return new LayoutSummary(data.getInt("lineCount"), data.getInt("pageCount"),
                data.optString("label", null), data.optString("description", null));
    }

    private static Map<String, String> vatInfo(JSONObject vat) throws JSONException {
        Map<String, String> vatInfo = new HashMap<>();
        for (Iterator<String> keys = vat.keys(); keys.hasNext(); ) {
            String key = keys.next();
            vatInfo.put(key, vat.getString(key));
        }
        return vatInfo;
    }

    private static List<ReceiptInfo> items(JSONArray array) throws JSONException {
        List<ReceiptInfo> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // The type is stored by its enum name, and valueOf throws IllegalArgumentException for
            // a name not in ReceiptType, e.g. after a constant is renamed.
            items.add(new ReceiptInfoImpl(item.getLong("id"), ReceiptType.valueOf(item.getString("type")), item.optString("number", null),
                    item.getDouble("taxBase"), item.getDouble("taxAmount"), item.getDouble("total"), item.optString("cashierName", null),
                    item.getInt("itemCount"), item.getInt("printCount"), item.optString("footer", null), item.optString("signature", null)));
        }
        return items;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (ReceiptInfo item : getItems()) {
            // putOpt leaves out null values, so an item with no number has no "number" key and
            // optString reads it back as null.
            array.put(new JSONObject().put("id", item.getId()).put("type", item.getType().name()).putOpt("number", item.getNumber())
                    .put("taxBase", item.getTaxBase()).put("taxAmount", item.getTaxAmount()).put("total", item.getTotal())
                    .putOpt("cashierName", item.getCashierName()).put("itemCount", item.getItemCount()).put("printCount", item.getPrintCount())
                    .putOpt("footer", item.getFooter()).putOpt("signature", item.getSignature()));
        }
        PaymentSummary billData = getBillData();
        JSONObject data = new JSONObject().put("lineCount", billData.getLineCount()).put("pageCount", billData.getPageCount())
                .putOpt("label", billData.getLabel()).putOpt("description", billData.getDescription());
        return new JSONObject().put("billId", getBillId()).put("issueCardId", getIssueCardId()).put("billData", data)
                .put("vatInfo", new JSONObject(getVatInfo())).put("items", array);
    }
}
