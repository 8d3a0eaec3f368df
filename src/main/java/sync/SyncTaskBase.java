/*
 * Runs one download for a subclass. prepare is called first, then all of getQueries are sent in a
 * single getData request. Each returned table's rows are turned into entities and passed to
 * countItems, and its counts add up in Result.updated. The subclass decides, by table name, which
 * entity to create and how to store it. Failures come back inside the returned result rather than
 * being thrown.
 */
package sync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

import app.error2.AppException;
import app.error2.AppInfo;
import app.error2.Result;
import app.error2.ServerException;
import app.json3.BaseEntity;
import payload.DataRequestBody;
import query.SelectQuery;
import task.async.CancellableAsyncTask;

/**
 * Reads rows of the server's tables with select queries (getData) into entities, which the
 * subclass stores and counts.
 */
public abstract class SyncTaskBase extends CancellableAsyncTask<SyncTaskBase.Result> {

    public static class Result {
        public int inserted;
        public int updated;
    }

    public SyncTaskBase(AppInfo appInfo, String deviceId) {
        super(appInfo, deviceId);
    }

    protected abstract <T extends BaseEntity> T createEmptyObject(String type);

    protected abstract void prepare();

    protected abstract SelectQuery[] getQueries();

    /**
     * Stores the entities read from one table; returns how many were taken.
     */
    protected abstract <T extends BaseEntity> int countItems(List<T> objects, String sourceType);

    @Override
    protected app.error2.Result<Result> buildResult() {
        Result result = new Result();
        try {
            prepare();
            List<SyncTableData> tables = getRequestClient().getData(new DataRequestBody(Arrays.asList(getQueries())));
            for (SyncTableData table : tables) {
                List<BaseEntity> objects = new ArrayList<>();
                // Rows is a JSON array of arrays, and each row is read against the table's field
                // names, so row i's values fill the entity's fields in the order those names give.
                for (int i = 0; i < table.getRows().length(); i++) {
                    // A fresh entity is made for each row and chosen by table name, since one
                    // request may return several tables.
                    BaseEntity object = createEmptyObject(table.getName());
                    object.readInto(table.getFieldNames(), table.getRows().getJSONArray(i));
                    objects.add(object);
                }
                // Called once for every returned table, even when that table has no rows.
                result.updated += countItems(objects, table.getName());
            }
            return new app.error2.Result<>(result);
        } catch (ServerException e) {
            return new app.error2.Result<>(e);
        } catch (JSONException e) {
            // Malformed row data ends the whole run, and the counts from tables already handled
            // are dropped with it.
            return new app.error2.Result<>(new AppException(-5, "Data parsing error."));
        }
    }

    public void start(CompletionListener<Result> listener) {
        execute2(listener);
    }
}
