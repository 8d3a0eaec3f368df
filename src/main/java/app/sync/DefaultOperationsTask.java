/*
 * Background task, started through loadDefaultOperationsAsync on CancellableAsyncTask, whose
 * buildResult downloads the touch operations, replaces the local table with them and returns their
 * count or the error.
 */
package app.sync;

import android.content.Context;

import org.json.JSONException;

import java.util.List;

import app.entity.json.EntityJSONDeserializer;
import app.error2.AppException;
import app.error2.AppInfo;
import app.error2.Result;
import app.error2.ServerException;
import app.model.TouchOperation;
import repository.TouchOperationRepository;
import task.async.CancellableAsyncTask;
import util.AppLog;

/**
 * Downloads the touch operations (sdotykoperacie) the default operation is chosen from and keeps
 * them in the local table; the result is their count.
 */
public class DefaultOperationsTask extends CancellableAsyncTask<Integer> {

    private final Context context;

    public DefaultOperationsTask(Context context, AppInfo appInfo, String deviceId) {
        super(appInfo, deviceId);
        this.context = context.getApplicationContext();
    }

    @Override
    protected Result<Integer> buildResult() {
        try {
            String tag = "sdotykoperacie";
            // Download and parsing both finish before clear, so a server or JSON error leaves the
            // stored operations as they were.
            List<TouchOperation> operations = EntityJSONDeserializer.parseTouchOperations(
                    getRequestClient().download(tag).getJSONArray(tag));
            // Clearing first keeps rows that are missing from the download from staying behind; 12
            // downloaded operations give Result(12).
            TouchOperationRepository.clear(context);
            TouchOperationRepository.replaceAll(context, operations);
            return new Result<>(operations.size());
        } catch (ServerException e) {
            return new Result<>(e);
        } catch (JSONException e) {
            // A JSON error becomes an AppException with code -4, while a ServerException passes
            // through as it came.
            return new Result<>(new AppException(-4, "Error while parsing the touch operations: " + e.getMessage(), e));
        }
    }

    public void loadDefaultOperationsAsync(CompletionListener<Integer> listener) {
        AppLog.log("TASK:DefaultOperationsTask", "Running loadDefaultOperationsAsync()");
        execute2(listener);
    }
}
