/*
 * Parses the card-specific details of a payment from one JSON object into immutable fields. The
 * public constructor wraps the object in a JsonReader, and the private one reads the strings and
 * the boolean straight from the underlying JSONObject while the receipt date goes through the
 * reader.
 */
package app.response;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.JsonReader;

public class CardTransactionDetails {

    private final String aid;
    private final String authorizationCode;
    private final String brand;
    private final String cardPresentationMethod;
    /**
     * Comes from getDate on the reader rather than from a raw JSON getter like the other fields.
     */
    private final Date receiptDate;
    private final String sequenceNumber;
    private final boolean signatureRequired;
    private final String terminalId;

    private CardTransactionDetails(String aid, String authorizationCode, String brand, String cardPresentationMethod, Date receiptDate, String sequenceNumber, boolean signatureRequired, String terminalId) {
        this.aid = aid;
        this.authorizationCode = authorizationCode;
        this.brand = brand;
        this.cardPresentationMethod = cardPresentationMethod;
        this.receiptDate = receiptDate;
        this.sequenceNumber = sequenceNumber;
        this.signatureRequired = signatureRequired;
        this.terminalId = terminalId;
    }

    /**
     * Each raw getter here throws JSONException when its key is absent, so one missing field fails
     * the whole parse instead of leaving a null field. getBoolean accepts a JSON boolean or the
     * strings true and false.
     */
    private CardTransactionDetails(JsonReader json) throws JSONException {
        this(
                json.getJson().getString("Aid"),
                json.getJson().getString("AuthorizationCode"),
                json.getJson().getString("Brand"),
                json.getJson().getString("CardPresentationMethod"),
                json.getDate("ReceiptDate"),
                json.getJson().getString("SequenceNumber"),
                json.getJson().getBoolean("SignatureRequired"),
                json.getJson().getString("TerminalId")
        );
    }

    public CardTransactionDetails(JSONObject json) throws JSONException {
        this(new JsonReader(json));
    }

    public String getAid() {
        return aid;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getCardPresentationMethod() {
        return cardPresentationMethod;
    }

    public Date getReceiptDate() {
        return receiptDate;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
