/*
 * Opens the database through DaoMaster.DaoOpenHelper and handles schema upgrades by picking one
 * migration class from the target version.
 */
package app.database.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.DaoMaster;

public class DatabaseHelper extends DaoMaster.DaoOpenHelper {
    public DatabaseHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Selects by newVersion alone: each target version from 2 to 12 runs the single migration
     * named for reaching it and passes oldVersion along to it, so each call runs at most one
     * migration. Target versions outside 2 to 12 fall through with no migration.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        switch (newVersion) {
            case 2:
                new Migration1To2().migrate(db, oldVersion);
                break;
            case 3:
                new Migration2To3().migrate(db, oldVersion);
                break;
            case 4:
                new Migration3To4().migrate(db, oldVersion);
                break;
            case 5:
                new Migration4To5().migrate(db, oldVersion);
                break;
            case 6:
                new Migration5To6().migrate(db, oldVersion);
                break;
            case 7:
                new Migration6To7().migrate(db, oldVersion);
                break;
            case 8:
                new Migration7To8().migrate(db, oldVersion);
                break;
            case 9:
                new Migration8To9().migrate(db, oldVersion);
                break;
            case 10:
                new Migration9To10().migrate(db, oldVersion);
                break;
            case 11:
                new Migration10To11().migrate(db, oldVersion);
                break;
            case 12:
                new Migration11To12().migrate(db, oldVersion);
                break;
        }
    }
}
