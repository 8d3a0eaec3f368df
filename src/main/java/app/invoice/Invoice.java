/*
 * Holds one invoice document, built either from a JSONObject or from explicit values, and exposes
 * part of it through ReceiptMetadata. The JSONObject constructor wraps the object in a JsonReader
 * and passes each read value to the full constructor, which stores every argument as given. The
 * ReceiptMetadata getters map onto fields with other names: sequence number is sequenceId, cashier
 * code is pkp, customer name is okp, customer code is cashRegisterCode and payment note is uuid.
 */
package app.invoice;

import fiscal.Settings;
import fiscal.Customer;
import fiscal.Line;
import fiscal.MerchantInfo;
import fiscal.Unit;

public class Invoice implements app.receipt.ReceiptMetadata {
    /**
     * Customer value read from the "type" key, while the customer field further down holds a
     * Settings value.
     */
    private Customer type;
    private String externalId;
    private String invoiceId;
    private MerchantInfo merchant;
    private String cashRegisterCode;
    private java.math.BigDecimal amount;
    private java.util.Date issueDate;
    private java.util.Date createDate;
    private java.util.Date processDate;
    private Settings customer;
    private java.lang.Integer paragonId;
    private java.lang.Integer sequenceId;
    private java.lang.String uuid;
    private java.lang.String pkp;
    private java.lang.String okp;
    private String qrCode;
    private Line[] documentEntries;
    private Unit[] vatRateSums;
    /**
     * Amount for each payment type key, read with readDecimalMap.
     */
    private java.util.Map<java.lang.String, java.math.BigDecimal> paymentTypes;
    private java.lang.String header;
    private java.lang.String footer;
    private boolean electronic;
    private java.lang.String electronicReceipt;

    @Override
    public java.lang.Integer getSequenceNumber() {
        return sequenceId;
    }

    @Override
    public java.lang.String getCashierCode() {
        return pkp;
    }

    @Override
    public java.lang.String getCustomerName() {
        return okp;
    }

    @Override
    public java.lang.String getCustomerCode() {
        return cashRegisterCode;
    }

    @Override
    public java.lang.String getPaymentNote() {
        return uuid;
    }

    /**
     * Parses an invoice from JSON, leaving key reading to JsonReader; a JSONException raised while
     * reading reaches the caller.
     */
    public Invoice(org.json.JSONObject json) throws org.json.JSONException {
        this(new json.parse.JsonReader(json));
    }

    /**
     * Reads each key in the full constructor's argument order. String keys use optString, so a
     * missing key gives an empty string rather than null; paragonId and sequenceId use optInt, so
     * a missing one becomes 0, and electronic defaults to false.
     */
    private Invoice(json.parse.JsonReader json) throws org.json.JSONException {
        this(
            json.readTypeOrNull("type"),
            json.getJson().optString("externalId"),
            json.getJson().optString("invoiceId"),
            json.readOptionalUnit("merchant"),
            json.getJson().optString("cashRegisterCode"),
            json.readDecimalOrNull("amount"),
            json.readDate("issueDate"),
            json.readDate("createDate"),
            json.readDate("processDate"),
            json.readOptionalSettings("customer"),
            json.getJson().optInt("paragonId"),
            json.getJson().optInt("sequenceId"),
            json.getJson().optString("uuid"),
            json.getJson().optString("pkp"),
            json.getJson().optString("okp"),
            json.getJson().optString("qrCode"),
            json.readNestedArray("documentEntries"),
            json.readUnitArray("vatRateSums"),
            json.readDecimalMap("paymentTypes"),
            json.getJson().optString("header"),
            json.getJson().optString("footer"),
            json.getJson().optBoolean("electronic", false),
            json.getJson().optString("electronicReceipt")
        );
    }

    /**
     * Assigns each argument without copying, so the arrays and the map stay shared with whoever
     * passed them in; no argument is checked for null.
     */
    public Invoice(
        Customer type,
        String externalId,
        String invoiceId,
        MerchantInfo merchant,
        String cashRegisterCode,
        java.math.BigDecimal amount,
        java.util.Date issueDate,
        java.util.Date createDate,
        java.util.Date processDate,
        Settings customer,
        java.lang.Integer paragonId,
        java.lang.Integer sequenceId,
        java.lang.String uuid,
        java.lang.String pkp,
        java.lang.String okp,
        String qrCode,
        Line[] documentEntries,
        Unit[] vatRateSums,
        java.util.Map<java.lang.String, java.math.BigDecimal> paymentTypes,
        java.lang.String header,
        java.lang.String footer,
        boolean electronic,
        java.lang.String electronicReceipt
    ) {
        this.type = type;
        this.externalId = externalId;
        this.invoiceId = invoiceId;
        this.merchant = merchant;
        this.cashRegisterCode = cashRegisterCode;
        this.amount = amount;
        this.issueDate = issueDate;
        this.createDate = createDate;
        this.processDate = processDate;
        this.customer = customer;
        this.paragonId = paragonId;
        this.sequenceId = sequenceId;
        this.uuid = uuid;
        this.pkp = pkp;
        this.okp = okp;
        this.qrCode = qrCode;
        this.documentEntries = documentEntries;
        this.vatRateSums = vatRateSums;
        this.paymentTypes = paymentTypes;
        this.header = header;
        this.footer = footer;
        this.electronic = electronic;
        this.electronicReceipt = electronicReceipt;
    }
}
