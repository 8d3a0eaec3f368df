package app.model;

import app.receipt.ReceiptInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of an eKasa document, read from a bill item in the places app.daldenor.DaldenorClient
 * stores it: name in number, unit price in tax base, line total in tax amount, quantity in total,
 * unit in cashier name, VAT rate in item count, zero-VAT reason in footer, reference in signature.
 */
public class DocumentEntry {
    private final ReceiptInfo item;

    public DocumentEntry(ReceiptInfo item) {
        this.item = item;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("type", item.getType().getCode())
                .put("name", item.getNumber())
                .put("unitPrice", item.getTaxBase())
                .put("price", item.getTaxAmount())
                .put("quantity", item.getTotal())
                .put("unit", item.getCashierName())
                .put("vatRate", item.getItemCount())
                .put("specialRegulation", item.getFooter())
                .put("referenceDocumentId", item.getSignature());
    }
}
