/*
 * Downloads the whole address book table and puts it in place of the local one. Every row becomes
 * an Adresar, and the table is stored by wiping the local rows and then inserting the downloaded
 * ones in one transaction.
 */
package synchro;

import android.content.Context;

import java.util.List;

import app.json3.BaseEntity;
import app.model.Adresar;
import query.SelectQuery;
import sk.belvifen.casnik.MKCasnikApplication;
import sync.SyncTaskBase;
import util.AppSettings;

/**
 * Replaces the address book (ADRESAR) with the server's.
 */
public class AddressBookSyncTask extends SyncTaskBase {
    private final Context context;

    public AddressBookSyncTask(String serverUrl, String deviceId, Context context) {
        super(AppSettings.getInstance(context).getAppInfo(), deviceId);
        // Only the application context is kept, so the task holds no screen.
        this.context = context.getApplicationContext();
    }

    @Override
    protected <T extends BaseEntity> T createEmptyObject(String type) {
        // Every table gets an Adresar, since only the adresar query is ever sent.
        return (T) new Adresar();
    }

    @Override
    protected void prepare() {
    }

    @Override
    protected SelectQuery[] getQueries() {
        return new SelectQuery[]{new SelectQuery("adresar",
                new String[]{"ID", "NAZOV1", "NAZOV1_ASCII", "NAZOV2", "NAZOV2_ASCII", "ZAKKARTA"}, null, null)};
    }

    @Override
    protected <T extends BaseEntity> int countItems(List<T> objects, String sourceType) {
        // Runs before the insert for every returned table, so a table that comes back with no rows
        // leaves the local address book empty and counts 0.
        MKCasnikApplication.getApp(context).getDaoSession().getAdresarDao().deleteAll();
        MKCasnikApplication.getApp(context).getDaoSession().getAdresarDao().insertOrReplaceInTx((List<Adresar>) objects);
        return objects.size();
    }
}
