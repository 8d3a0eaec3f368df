/*
 * Wraps one SharedPreferences file with typed getters that supply defaults and putters that either
 * apply each write at once or, between beginBatch and commit, queue writes on a single shared
 * editor and apply them together.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base class for preference storage
 */
public abstract class PreferencesStore {
    private SharedPreferences preferences;
    /**
     * One editor is created up front and reused for every write, so queued batch edits accumulate
     * on it until apply.
     */
    private SharedPreferences.Editor editor;
    /**
     * If in batch mode, the underlying data storage is not committed
     */
    private boolean batchMode;

    /**
     * The editor is obtained without a commit here, which the lint suppression covers; writes are
     * applied later by the put methods or by commit.
     */
    @SuppressLint("CommitPrefEdits")
    public PreferencesStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public void commit() {
        // apply updates the in-memory preferences at once and persists asynchronously, so reads
        // right after commit already see the new values.
        editor.apply();
        batchMode = false;
    }

    protected boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    protected boolean getBooleanOr(String key, boolean valueIfNotPresent) {
        return preferences.getBoolean(key, valueIfNotPresent);
    }

    protected int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    protected int getIntOr(String key, int valueIfNotPresent) {
        return preferences.getInt(key, valueIfNotPresent);
    }

    protected String getString(String key) {
        return getStringOr(key, null);
    }

    protected String getStringOr(String key, String valueIfNotPresent) {
        return preferences.getString(key, valueIfNotPresent);
    }

    protected void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // Outside batch mode every single put is applied immediately.
        if (!batchMode) {
            editor.apply();
        }
    }

    protected void putFloat(String key, float value) {
        editor.putFloat(key, value);
        if (!batchMode) {
            editor.apply();
        }
    }

    protected void putInt(String key, int value) {
        editor.putInt(key, value);
        if (!batchMode) {
            editor.apply();
        }
    }

    protected void putString(String key, String value) {
        editor.putString(key, value);
        if (!batchMode) {
            editor.apply();
        }
    }

    public void beginBatch() {
        batchMode = true;
    }
}
