/*
 * Feeds positional JSON array values to subclasses as key/value pairs, matching each array slot to
 * the key at the same index and handing each kept pair to onPair in array order.
 */
package app.json3;

import org.json.JSONArray;

public abstract class BaseEntity {

    protected abstract void onPair(String key, String value);

    public void readInto(String[] keys, JSONArray json) {
        if (keys.length != json.length()) {
            throw new IllegalArgumentException("Length of arrays must be equal");
        }

        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];

            String value = json.isNull(i) ? null : json.optString(i);
            // Missing values are skipped, except for "_ASCII" keys, which get an empty string
            if (value == null) {
                // Example: keys {"A","B_ASCII"} with [null, null] calls only onPair("B_ASCII",
                // ""); a null key is skipped only when its value is missing, and otherwise reaches
                // onPair as null.
                if(key == null || !(key.contains("_ASCII"))) {
                    continue;
                }

                value = "";
            }

            onPair(key, value);
        }
    }
}
