/*
 * Parses one table chunk of a sync response: field names from the required "fields" array and rows
 * from the required "data" array, plus the optional "sqlcommand" and "next" flag. A missing
 * required array makes the constructor throw JSONException.
 */
package sync;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncTableData {
    private final JSONArray rows;
    private final String[] fieldNames;
    private final String sqlCommand;
    private final String name;
    private final boolean next;

    public SyncTableData(String name, JSONObject data) throws JSONException {
        this.name = name;
        // A missing "next" counts as false.
        next = data.optBoolean("next", false);
        // optString returns an empty string when "sqlcommand" is absent.
        sqlCommand = data.optString("sqlcommand");
        JSONArray fields = data.getJSONArray("fields");
        int fieldsCount = fields.length();
        fieldNames = new String[fieldsCount];
        for (int i = 0; i < fieldsCount; i++) {
            fieldNames[i] = fields.getString(i);
        }
        rows = data.getJSONArray("data");
    }

    public JSONArray getRows() {
        return rows;
    }

    public String[] getFieldNames() {
        return fieldNames;
    }

    public String getSqlCommand() {
        return sqlCommand;
    }

    public String getName() {
        return name;
    }

    public boolean isNext() {
        return next;
    }

    public boolean isSyncTable() {
        // True only for these three exact, case-sensitive names.
        return "scennik".equals(name) || "adresar".equals(name) || "usdoklady".equals(name);
    }
}
