/*
 * Performs the regular synchronization, task ID 5. It uploads unsent bills, then replaces the
 * bills table, and in restaurant mode the meal menu as well, inside one database transaction that
 * ends without a commit if any download or parse fails. After the commit, a further download of
 * the bills table runs only when shouldUploadAfterSync returns true, which it never does in this
 * class.
 */
package sync.task;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import sk.belvifen.casnik.MKCasnikApplication;

import app.server.ServerParams;

import app.error2.AppException;
import app.error2.ClientException;
import app.error2.ServerException;

/**
 * Task pre synchronizaciu udajov.
 */
public class SynchroTask extends BaseSyncTask {

    /**
     * Konstruktor.
     */
    public SynchroTask(Context context, TaskListener listener) {
        super(context, listener);
    }

    @Override
    protected int getTaskId() {
        return 5;
    }

    @Override
    protected Object doWork() throws AppException {
        uploadOrders();

        MKCasnikApplication app = MKCasnikApplication.getApp(getContext());
        ServerParams serverParams = app.getServerParams();
        // Restaurant mode adds the meal menu to the tables that are synchronized; see
        // getTablesToSync.
        boolean useRestaurant = serverParams.isRestaurantMode();

        SQLiteDatabase db = app.getDaoSession().getDatabase();
        // On any failure the transaction is ended without being marked successful, so the tables
        // already replaced in this run roll back.
        db.beginTransaction();
        for (String tag : getTablesToSync(useRestaurant)) {
            try {
                JSONObject json = fetchJson(tag);
                processData(tag, json);
            } catch (ClientException e) {
                db.endTransaction();
                throw new AppException(-2147483647, e);
            } catch (ServerException | JSONException e) {
                String message = "Error while downloading/parsing data for " + tag + ": "
                        + e.getMessage();
                Log.w("SynchroTask", message);
                db.endTransaction();
                throw new AppException(-4, message, e);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();

        // A second download of the main table, run after the commit and outside the transaction;
        // it happens only when a subclass overrides shouldUploadAfterSync to return true.
        if (shouldUploadAfterSync()) {
            String tag = getMainTable();
            try {
                JSONObject json = fetchJson(tag);
                processData(tag, json);
            } catch (ClientException e) {
                throw new AppException(-2147483647, e);
            } catch (ServerException | JSONException e) {
                String message =
                        "Error while downloading/parsing data after upload for " + tag + ": "
                                + e.getMessage();
                Log.w("SynchroTask", message);
                db.endTransaction();
                throw new AppException(-4, message, e);
            }
        }

        return null;
    }

    /**
     * Hook for subclasses; returning false skips the download after the sync.
     */
    protected boolean shouldUploadAfterSync() throws AppException {
        return false;
    }

    private String getMainTable() {
        return "sucty";
    }

    private String[] getTablesToSync(boolean restaurantMode) {
        if (restaurantMode) {
            return new String[]{
                    "sucty",
                    "sjedalnylistok"
            };
        } else {
            return new String[]{"sucty"};
        }
    }
}
