/*
 * Loads a map of string pairs from the request client for the given app id and returns it inside a
 * Result, where a ServerException becomes the Result's error instead of propagating.
 * getDatabasesAsync2 logs a line and starts the task through the inherited execute2 with the
 * caller's listener.
 */
package app.tasks;

import task.async.CancellableAsyncTask;
import app.error2.AppInfo;
import app.error2.Result;
import app.error2.ServerException;
import java.util.Map;
import util.AppLog;

public class GetDatabasesTask extends CancellableAsyncTask<Map<String, String>> {

    public GetDatabasesTask(AppInfo appInfo, String appId) {
        super(appInfo, appId);
    }

    @Override
    protected Result<Map<String, String>> buildResult() {
        return loadDatabases();
    }

    private Result<Map<String, String>> loadDatabases() {
        try {
            Map<String, String> databases = getRequestClient().getDatabases();

            return new Result<>(databases);
        } catch (ServerException e) {
            return new Result<>(e);
        }
    }

    public void getDatabasesAsync2(CompletionListener<Map<String, String>> listener) {
        AppLog.log("TASK:GetDatabasesTask", "Running getDatabasesAsync()");
        execute2(listener);
    }
}
