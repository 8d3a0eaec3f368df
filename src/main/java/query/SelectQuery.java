/*
 * Serializes a table select as JSON fields: the column list, the where and order clauses and an
 * optional group clause, on top of the table name from TableRequest.
 */
package query;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectQuery extends TableRequest {
    private String[] columns;
    private String where;
    private String groupBy;
    private String orderBy;
    private boolean countOnly;

    private static final String[] COUNT_COLUMNS = new String[]{"count(*)"};

    public SelectQuery(String tableName, String[] columns, String where, String orderBy) {
        super(tableName);
        this.columns = columns;
        this.groupBy = null;
        this.where = where;
        this.orderBy = orderBy;
    }

    public SelectQuery(String tableName, String[] columns, String groupBy, String where, String orderBy) {
        super(tableName);
        this.columns = columns;
        this.groupBy = groupBy;
        this.where = where;
        this.orderBy = orderBy;
    }

    @Override
    protected void addFields(JSONObject json) throws JSONException {
        super.addFields(json);
        // With countOnly set, the shared ["count(*)"] list replaces the columns in the output,
        // while the stored columns stay untouched for a later switch back.
        json.put("select", new JSONArray(Arrays.asList(countOnly ? COUNT_COLUMNS : columns)));
        // org.json's put drops the key when the value is null, so a null where or order leaves
        // that field out.
        json.put("where", where);
        json.put("order", orderBy);

        if (groupBy != null) {
            json.put("group", groupBy);
        }
    }

    public void setCountOnly(boolean value) {
        countOnly = value;
    }
}
