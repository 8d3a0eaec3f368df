/*
 * Base request for one table: it writes the table name under "tablename" after whatever
 * JsonPayload adds.
 */
package query;

import app.json2.JsonPayload;
import org.json.JSONException;
import org.json.JSONObject;

abstract class TableRequest extends JsonPayload {
    private String tableName;

    TableRequest(String tableName) {
        this.tableName = tableName;
    }

    @Override
    protected void addFields(JSONObject json) throws JSONException {
        super.addFields(json);
        json.put("tablename", tableName);
    }
}
