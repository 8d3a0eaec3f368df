/*
 * Persists one pending payment in SharedPreferences as separate keys for id, amount, status, date
 * and reference, and each setter applies its own edit. The accessor names do not match the keys:
 * status uses KEY_NON_SENT_PAYMENT_METHOD, date uses KEY_NON_SENT_PAYMENT_CATEGORY and reference
 * uses KEY_NON_SENT_PAYMENT_PENDING_ERROR_MESSAGE.
 */
package store;

import android.content.SharedPreferences;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;
import app.storage.PaymentStore;

public class NonSentPaymentStore implements PaymentStore {

    /**
     * Formats with two fixed decimals, no grouping and a leading minus for negatives, and US
     * symbols keep the decimal point a dot, so 3.5 is stored as 3.50 and -2 as -2.00.
     */
    private static final DecimalFormat amountFormat = new DecimalFormat(
                "#0.00;-#0.00", new DecimalFormatSymbols(Locale.US));


    private final SharedPreferences preferences;

    public NonSentPaymentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getReference() {
        return preferences.getString("KEY_NON_SENT_PAYMENT_PENDING_ERROR_MESSAGE", null);
    }

    @Override
    public double getAmount() {
        try {
            String raw = preferences.getString("KEY_NON_SENT_PAYMENT_AMOUNT", "0.00");
            // The amount is kept as text; a missing key parses the 0.00 default, and unparseable
            // text also yields 0.0.
            return amountFormat.parse(raw).doubleValue();
        } catch (ParseException err) {
            return 0.0;
        }
    }

    @Override
    public void setDate(String value) {
        preferences.edit().putString("KEY_NON_SENT_PAYMENT_CATEGORY", value).apply();
    }

    @Override
    public void setAmount(double data) {
        String raw = amountFormat.format(data);
        preferences.edit().putString("KEY_NON_SENT_PAYMENT_AMOUNT", raw).apply();
    }

    @Override
    public void setStatus(String data) {
        preferences.edit().putString("KEY_NON_SENT_PAYMENT_METHOD", data).apply();
    }

    @Override
    public long getId() {
        // An id that was never stored reads as 0.
        return preferences.getLong("KEY_NON_SENT_PAYMENT_ID", 0L);
    }

    @Override
    public String getStatus() {
        return preferences.getString("KEY_NON_SENT_PAYMENT_METHOD", null);
    }

    @Override
    public String getDate() {
        return preferences.getString("KEY_NON_SENT_PAYMENT_CATEGORY", null);
    }

    @Override
    public void setId(long value) {
        preferences.edit().putLong("KEY_NON_SENT_PAYMENT_ID", value).apply();
    }

    @Override
    public void setReference(String value) {
        preferences.edit().putString("KEY_NON_SENT_PAYMENT_PENDING_ERROR_MESSAGE", value).apply();
    }

}
