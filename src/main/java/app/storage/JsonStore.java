package app.storage;

import app.json.PaymentBillJson;
import app.receipt.PaymentBill;

import org.json.JSONException;
import org.json.JSONObject;

import pos.payment.result.PaymentErrorCode;
import pos.payment.result.PaymentResult;
import pos.session.TransactionStore;

/**
 * Stores {@link PaymentBill} objects as JSON in a {@link KeyValueStore}.
 */
public class JsonStore implements TransactionStore {

    private final KeyValueStore store;

    public JsonStore(KeyValueStore store) {
        this.store = store;
    }

    /**
     * Try to read JSON data.
     * @param entryId Entry key
     * @return {@link PaymentBill}
     * @throws org.json.JSONException Thrown while reading value is not JSON parsable
     */
    private PaymentResult<PaymentBill> readJson(long entryId)
            throws org.json.JSONException
    {
        final String data = store.get(entryId);
        // A missing value returns null, and a JSONException is thrown for it, so load reports
        // INTERNAL_ERROR.
        if (data == null) {
            throw new JSONException("No data for entry " + entryId);
        }
        final JSONObject object = new JSONObject(data);
        return PaymentResult.ofSuccess(new PaymentBillJson(object));
    }

    /**
     * Try to write JSON data.
     * If value is {@code null} then {@code null} is stored.
     * @param entryId Entry key
     * @param bill {@link PaymentBill}
     * @throws org.json.JSONException Thrown while value somehow cannot be converted into JSON.
     */
    private PaymentResult<Void> writeJson(long entryId, PaymentBill bill)
            throws org.json.JSONException
    {
        // Saving null overwrites the entry with null, which exists treats as absent.
        String data = null; // Delete previous data
        if (bill != null) {
            data = new PaymentBillJson(bill).toJson().toString();
        }
        store.put(entryId, data);
        return PaymentResult.ofSuccess(null);
    }

    /**
     * Try to read JSON data.
     * @param id Entry key
     * @return {@link PaymentBill}
     */
    @Override
    public PaymentResult<PaymentBill> load(long id)
    {
        try {
            return readJson(id);
        } catch (JSONException ex) {
            // Every JSON failure becomes INTERNAL_ERROR with the exception message.
            return PaymentResult.ofFailureMessage(
                    PaymentErrorCode.INTERNAL_ERROR,
                    ex.getMessage()
            );
        }
    }

    /**
     * Try to write JSON data.
     * If value is {@code null} then {@code null} is stored.
     * @param id Entry key
     * @param bill {@link PaymentBill}
     */
    @Override
    public PaymentResult<Void> save(long id, PaymentBill bill)
    {
        try {
            return writeJson(id, bill);
        } catch (JSONException ex) {
            return PaymentResult.ofFailureMessage(
                    PaymentErrorCode.INTERNAL_ERROR,
                    ex.getMessage()
            );
        }
    }

    /**
     * Check whether JSON data exists for the given key.
     * <p>
     *     Data deleted by saving a {@code null} value is considered non-existing.
     * </p>
     * @param id Entry key
     * @return Data exists
     */
    @Override
    public boolean exists(long id)
    {
        // True even for data that does not parse; only a null value counts as missing.
        return store.get(id) != null;
    }

}
