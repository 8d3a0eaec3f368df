/*
 * Holds the fields of one issued fiscal document and exposes five of them through the
 * ReceiptMetadata interface. The fields come either directly or from a JSONObject. The JSON
 * constructor wraps the object in a JsonReader and delegates to a private constructor that pulls
 * each field by key. That constructor then delegates to the all-fields constructor, so both paths
 * end in the same assignments. All fields are final, so an instance does not change after
 * construction.
 */
package app.daldenor.model;

import fiscal.Customer;
import fiscal.MerchantInfo;
import app.receipt.ReceiptMetadata;
import json.parse.JsonReader;

import java.math.BigDecimal;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FiscalDocument implements ReceiptMetadata {

    private final int sequenceId;

    private final MerchantInfo merchant;
    private final String cashRegisterCode;
    private final BigDecimal amount;
    private final Date issueDate;
    private final Date createDate;
    private final Date processDate;
    private final String uuid;
    private final String pkp;
    private final String okp;
    private final Customer documentType;

    public FiscalDocument(
            int sequenceId,
            MerchantInfo merchant,
            String cashRegisterCode,
            BigDecimal amount,
            Date issueDate,
            Date createDate,
            Date processDate,
            String uuid,
            String pkp,
            String okp,
            Customer documentType
    ) {
        this.sequenceId = sequenceId;
        this.merchant = merchant;
        this.cashRegisterCode = cashRegisterCode;
        this.amount = amount;
        this.issueDate = issueDate;
        this.createDate = createDate;
        this.processDate = processDate;
        this.uuid = uuid;
        this.pkp = pkp;
        this.okp = okp;
        this.documentType = documentType;
    }

    public FiscalDocument(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }

    /**
     * Plain keys use the opt accessors of JSONObject, so a missing sequenceId becomes 0 and a
     * missing string field becomes an empty string instead of raising an exception. Decimals,
     * dates, merchant and document type go through the reader's own helpers.
     */
    private FiscalDocument(final JsonReader reader) throws JSONException {
        this(reader.getJson().optInt("sequenceId"),
             reader.readOptionalUnit("merchant"),
             reader.getJson().optString("cashRegisterCode"),
             reader.readDecimalOrNull("amount"),
             reader.readDate("issueDate"),
             reader.readDate("createDate"),
             reader.readDate("processDate"),
             reader.getJson().optString("uuid"),
             reader.getJson().optString("pkp"),
             reader.getJson().optString("okp"),
             reader.readTypeOrNull("documentType"));
    }

    @Override
    public Integer getSequenceNumber() {
        return sequenceId;
    }

    /**
     * The interface getters map onto fields with different names: cashier code returns pkp,
     * customer name returns okp, customer code returns the cash register code and payment note
     * returns the uuid.
     */
    @Override
    public String getCashierCode() {
        return pkp;
    }

    @Override
    public String getCustomerName() {
        return okp;
    }

    @Override
    public String getCustomerCode() {
        return cashRegisterCode;
    }

    @Override
    public String getPaymentNote() {
        return uuid;
    }
}
