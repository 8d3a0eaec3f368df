package app.json;

import app.receipt.BasePaymentBill;
import app.receipt.LayoutSummary;
import app.receipt.PaymentBill;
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
public class PaymentBillJson extends BasePaymentBill {
    private final long billId;
    private final long issueCardId;
    private final PaymentSummary billData;
    private final Map<String, String> vatInfo;
    private final List<ReceiptInfo> items;

    public PaymentBillJson(PaymentBill bill) {
        this.billId = bill.getBillId();
        this.issueCardId = bill.getIssueCardId();
        this.billData = bill.getBillData();
        this.vatInfo = bill.getVatInfo();
        this.items = new ArrayList<>(bill.getItems());
    }

    public PaymentBillJson(JSONObject json) throws JSONException {
        this.billId = json.getLong("billId");
        this.issueCardId = json.getLong("issueCardId");
        JSONObject data = json.getJSONObject("billData");
        this.billData = new LayoutSummary(data.getInt("lineCount"), data.getInt("pageCount"),
                data.optString("label", null), data.optString("description", null));
        this.vatInfo = new HashMap<>();
        JSONObject vat = json.getJSONObject("vatInfo");
        for (Iterator<String> keys = vat.keys(); keys.hasNext(); ) {
            String key = keys.next();
            vatInfo.put(key, vat.getString(key));
        }
        this.items = new ArrayList<>();
        JSONArray array = json.getJSONArray("items");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            items.add(new ReceiptInfoImpl(item.getLong("id"), ReceiptType.valueOf(item.getString("type")), item.optString("number", null),
                    item.getDouble("taxBase"), item.getDouble("taxAmount"), item.getDouble("total"), item.optString("cashierName", null),
                    item.getInt("itemCount"), item.getInt("printCount"), item.optString("footer", null), item.optString("signature", null)));
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (ReceiptInfo item : items) {
            array.put(new JSONObject().put("id", item.getId()).put("type", item.getType().name()).putOpt("number", item.getNumber())
                    .put("taxBase", item.getTaxBase()).put("taxAmount", item.getTaxAmount()).put("total", item.getTotal())
                    .putOpt("cashierName", item.getCashierName()).put("itemCount", item.getItemCount()).put("printCount", item.getPrintCount())
                    .putOpt("footer", item.getFooter()).putOpt("signature", item.getSignature()));
        }
        JSONObject data = new JSONObject().put("lineCount", billData.getLineCount()).put("pageCount", billData.getPageCount())
                .putOpt("label", billData.getLabel()).putOpt("description", billData.getDescription());
        return new JSONObject().put("billId", billId).put("issueCardId", issueCardId).put("billData", data)
                .put("vatInfo", new JSONObject(vatInfo)).put("items", array);
    }

    @Override
    public long getBillId() {
        return billId;
    }

    @Override
    public long getIssueCardId() {
        return issueCardId;
    }

    @Override
    public PaymentSummary getBillData() {
        return billData;
    }

    @Override
    public Map<String, String> getVatInfo() {
        return vatInfo;
    }

    @Override
    public List<? extends ReceiptInfo> getItems() {
        return items;
    }
}
