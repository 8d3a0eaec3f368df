/*
 * Fetches the ServerDatabase from the request client and returns it in a Result, turning a
 * ServerException into an error Result. getServerDatabaseAsync starts the task through the
 * inherited execute2 and, unlike the other tasks, logs nothing.
 */
package app.tasks;

import task.async.CancellableAsyncTask;
import app.error2.AppException;
import app.error2.AppInfo;
import app.error2.Result;
import app.error2.ServerException;
import server.ServerDatabase;

public class GetServerDatabaseTask extends CancellableAsyncTask<ServerDatabase> {

    public GetServerDatabaseTask(AppInfo appInfo, String appId) {
        super(appInfo, appId);
    }

    @Override
    protected Result<ServerDatabase> buildResult() {
        return loadServerDatabase();
    }

    private Result<ServerDatabase> loadServerDatabase() {
        // Without an app id no request is made, and the Result instead carries AppException code
        // -10002.
        if (getAppId() == null) {
            return new Result<>(new AppException(-10002, "Server database is not chosen."));
        }

        try {
            ServerDatabase serverDatabase = getRequestClient().getServerDatabase();

            return new Result<>(serverDatabase);
        } catch (ServerException e) {
            return new Result<>(e);
        }
    }

    public void getServerDatabaseAsync(CompletionListener<ServerDatabase> listener) {
        execute2(listener);
    }
}
