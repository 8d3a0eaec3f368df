/*
 * Performs the full data download, task ID 6. It first uploads unsent bills, then replaces every
 * table in syncTables, plus the users for admin sessions, inside a single database transaction. A
 * failed table ends that transaction without a commit and raises AppException. After the commit it
 * records in ServerParams whether the counts of the current session's meal menu entries sum to
 * more than zero.
 */
package sync.task;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.List;

import util.AppSettings;

import app.error2.AppException;
import app.error2.ClientException;
import app.error2.ServerException;

import app.model.MealMenu;
import app.model.TouchOperation;

import org.json.JSONException;
import org.json.JSONObject;

import sk.belvifen.casnik.MKCasnikApplication;

import app.server.ServerParams;

import repository.MealMenuRepository;
import data.UserRepository;

/**
 * Task pre stiahnutie vsetkych udajov.
 */
public class DataDownloadTask extends BaseSyncTask {

    /**
     * Downloaded in this order; sucty comes last, and its response must also hold suctypohyby for
     * processData.
     */
    private static final String[] syncTables = {
            "suctykody",
            "suctypriestory",
            "sdotykoperacie",
            "suzivklavesnice",
            "ssortimenty",
            "sjedalnylistokkody",
            "sjedalnylistok",
            "spopistexty",
            "scennikrest",
            "sucty"
    };

    /**
     * Konstruktor.
     */
    public DataDownloadTask(Context context, TaskListener listener) {
        super(context, listener);
    }

    private String getSessionKey() {
        TouchOperation touchOperation = AppSettings.getInstance(getContext()).getCurrentSession();
        return touchOperation == null ? null : touchOperation.getExtra();
    }

    @Override
    protected int getTaskId() {
        return 6;
    }

    @Override
    protected Object doWork() throws AppException {
        // The upload runs before the transaction, so local bills reach the server before the sucty
        // download replaces them.
        uploadOrders();

        MKCasnikApplication app = MKCasnikApplication.getApp(getContext());
        ServerParams serverParams = app.getServerParams();
        SQLiteDatabase db = app.getDaoSession().getDatabase();

        // All tables are replaced inside one transaction. downloadTable ends the transaction
        // without marking it successful when a download fails, so the earlier tables roll back.
        db.beginTransaction();
        for (String tag : syncTables) {
            downloadTable(db, tag);
        }

        // Only admin sessions download the user list; other devices clear the users they have
        // stored.
        if (serverParams.isAdmin()) {
            downloadTable(db, "uzivatelia");
        } else {
            UserRepository.clear(app);
        }
        db.setTransactionSuccessful();
        db.endTransaction();

        // Computed after the commit, from the menu table that was just replaced.
        serverParams.setHasPendingChanges(hasPendingChanges());
        return null;
    }

    /**
     * On failure the transaction is ended without setTransactionSuccessful before the exception is
     * rethrown, so doWork never reaches its own commit.
     */
    private void downloadTable(SQLiteDatabase db, String tag) throws AppException {
        try {
            JSONObject json = fetchJson(tag);
            processData(tag, json);
        } catch (ClientException e) {
            db.endTransaction();
            throw new AppException(-2147483647, e);
        } catch (ServerException | JSONException e) {
            String message = "Error while downloading/parsing data for " + tag + ": "
                    + e.getMessage();
            Log.w("DataDownloadTask", message);
            db.endTransaction();
            throw new AppException(-4, message, e);
        }
    }

    private boolean hasPendingChanges() {
        // With no current session the key is null and is passed on unchanged; counts are summed
        // over all matching rows, so rows with counts 2 and 0 give 2 and report pending changes.
        String sessionKey = getSessionKey();
        List<MealMenu> pendingChanges = MealMenuRepository.findBySessionKey(
                getContext(), sessionKey);
        int count = 0;
        for (MealMenu menuList : pendingChanges) {
            count += menuList.getCount();
        }
        return count > 0;
    }
}
