/*
 * Holds a fiscal document's values in final fields, and toParams turns them into a fresh map of
 * strings keyed by the journal's column names, for the XML upload. Dates and amounts use
 * ParamSource's shared formats; the cashier id is written as a plain long and the text fields go
 * in unchanged.
 */
package cashdesk.protocol;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A fiscal document uploaded to the back office, under the column names of the local journal
 * (doklady). Subclasses add the keys of their kind of document.
 */
public class BaseReceipt implements ParamSource {

    private final Date date;
    private final long cashierId;
    private final String monthlyNumber;
    private final String uid;
    private final String okp;
    private final double amount;
    private final double rounding;
    private final double cash;
    private final double check;
    private final double card;
    private final double customerCard;
    private final String description;
    private final String code;

    protected BaseReceipt(Date date, long cashierId, String monthlyNumber, String uid, String okp, double amount, double rounding,
                          double cash, double check, double card, double customerCard, String description, String code) {
        this.date = date;
        this.cashierId = cashierId;
        this.monthlyNumber = monthlyNumber;
        this.uid = uid;
        this.okp = okp;
        this.amount = amount;
        this.rounding = rounding;
        this.cash = cash;
        this.check = check;
        this.card = card;
        this.customerCard = customerCard;
        this.description = description;
        this.code = code;
    }

    @Override
    public Map<String, String> toParams() {
        Map<String, String> result = new HashMap<>();
        // A null date becomes an empty string instead of reaching the formatter.
        result.put("datum", date == null ? "" : DATE_FORMAT.format(date));
        result.put("pokladnik", Long.toString(cashierId));
        result.put("mesacne_cislo_dokladu", monthlyNumber);
        result.put("uid", uid);
        result.put("okp", okp);
        // Amounts always get two decimals with a point and no grouping: 1234.5 gives "1234.50", 0
        // gives "0.00".
        result.put("ciastka", DECIMAL_FORMAT.format(amount));
        result.put("minc_zaokruhlenie", DECIMAL_FORMAT.format(rounding));
        result.put("hotovost", DECIMAL_FORMAT.format(cash));
        result.put("sek", DECIMAL_FORMAT.format(check));
        result.put("bankarta", DECIMAL_FORMAT.format(card));
        result.put("zakkarta", DECIMAL_FORMAT.format(customerCard));
        // Text values may be null; the HashMap keeps a null value under its key.
        result.put("popis", description);
        result.put("kod", code);
        return result;
    }
}
