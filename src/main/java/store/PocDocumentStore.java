/*
 * Keeps a single string under KEY_NON_SENT_POC_DOCUMENT in SharedPreferences; getValue returns
 * null until setValue stores something, and each setValue replaces the previous value through
 * apply.
 */
package store;

import android.content.SharedPreferences;

import app.storage.TokenStore;

public class PocDocumentStore implements TokenStore {

    private final SharedPreferences preferences;

    public PocDocumentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getValue() {
        return preferences.getString("KEY_NON_SENT_POC_DOCUMENT", null);
    }

    @Override
    public void setValue(String value) {
        preferences.edit().putString("KEY_NON_SENT_POC_DOCUMENT", value).apply();
    }

}
