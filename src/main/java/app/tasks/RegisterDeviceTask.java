/*
 * Registers the given device id through the request client for the chosen app id, and reports
 * success as a Result with no payload or failure as an error Result. registerAsync2 logs a line
 * and starts the task through execute2.
 */
package app.tasks;

import task.async.CancellableAsyncTask;
import app.error2.AppException;
import app.error2.AppInfo;
import app.error2.Result;
import app.error2.ServerException;
import util.AppLog;

public class RegisterDeviceTask extends CancellableAsyncTask<Void> {

    private String deviceId;

    public RegisterDeviceTask(AppInfo appInfo, String appId, String deviceId) {
        super(appInfo, appId);

        this.deviceId = deviceId;
    }

    @Override
    protected Result<Void> buildResult() {
        return registerDevice();
    }

    private Result<Void> registerDevice() {
        // A missing app id returns AppException -10002 before register is ever called.
        if (getAppId() == null) {
            return new Result<>(new AppException(-10002, "Server database is not choosen."));
        }

        try {
            getRequestClient().register(deviceId);
            // The cast selects Result's value constructor rather than its error constructor, which
            // gives a successful result with no payload.
            return new Result<>((Void) null);
        } catch (ServerException e) {
            return new Result<>(e);
        }
    }

    public void registerAsync2(CompletionListener<Void> listener) {
        AppLog.log("TASK:RegisterDeviceTask", "Running registerAsync()");
        execute2(listener);
    }
}
