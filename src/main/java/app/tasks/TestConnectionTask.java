/*
 * Asks the request client whether the connection works and wraps the boolean answer, or the thrown
 * ServerException, in a Result. testAsync2 logs a line and starts the task through the inherited
 * execute2, and no app-id check is made here.
 */
package app.tasks;

import task.async.CancellableAsyncTask;
import app.error2.AppInfo;
import app.error2.Result;
import app.error2.ServerException;
import util.AppLog;

public class TestConnectionTask extends CancellableAsyncTask<Boolean> {

    public TestConnectionTask(AppInfo appInfo, String appId) {
        super(appInfo, appId);
    }

    @Override
    protected Result<Boolean> buildResult() {
        return testConnection();
    }

    private Result<Boolean> testConnection() {
        try {
            boolean response = getRequestClient().testConnection();
            return new Result<>(response);
        } catch (ServerException e) {
            return new Result<>(e);
        }
    }

    public void testAsync2(CompletionListener<Boolean> listener) {
        AppLog.log("TASK:TestConnectionTask", "Running testAsync()");
        execute2(listener);
    }
}
