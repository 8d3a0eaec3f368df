/*
 * Stores one string per numeric id in SharedPreferences under a prefix plus the id, so id 42 uses
 * KEY_NON_PROCESSED_PAYMENT_BILL_DATA_42; get returns null for an id never stored.
 */
package store;

import android.content.SharedPreferences;
import app.storage.KeyValueStore;

public class BillDataStore implements KeyValueStore {

    private final SharedPreferences preferences;

    public BillDataStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String get(long id) {
        return preferences.getString("KEY_NON_PROCESSED_PAYMENT_BILL_DATA_" + id, null);
    }

    @Override
    public void put(long id, String value) {
        preferences.edit().putString("KEY_NON_PROCESSED_PAYMENT_BILL_DATA_" + id, value).apply();
    }
}
