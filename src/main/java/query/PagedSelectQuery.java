/*
 * Select request with paging: it serializes everything SelectQuery writes plus next, changed,
 * first and skip.
 */
package query;

import org.json.JSONException;
import org.json.JSONObject;

public class PagedSelectQuery extends SelectQuery {
    private boolean next;
    private boolean changed;
    private int first;
    private int skip;

    public PagedSelectQuery(String tableName, String[] columns, String where, String orderBy, boolean next, boolean changed, int first, int skip) {
        super(tableName, columns, where, orderBy);
        this.next = next;
        this.changed = changed;
        this.first = first;
        this.skip = skip;
    }

    public PagedSelectQuery(String tableName, String[] columns, String groupBy, String where, String orderBy, boolean next, boolean changed, int first, int skip) {
        super(tableName, columns, groupBy, where, orderBy);
        this.next = next;
        this.changed = changed;
        this.first = first;
        this.skip = skip;
    }

    /**
     * Runs after the table and select fields are written; e.g. first 50 and skip 100 add
     * "first":50 and "skip":100 beside the two booleans.
     */
    @Override
    protected void addFields(JSONObject json) throws JSONException {
        super.addFields(json);
        json.put("next", next);
        json.put("changed", changed);
        json.put("first", first);
        json.put("skip", skip);
    }

    /**
     * next is the only paging value that can change after construction; it is read when the JSON
     * is built, so a later serialization of the same object carries the new value.
     */
    public void setNext(boolean value) {
        next = value;
    }
}
