/*
 * Upgrades from version 8 to 9 by adding an integer and a real column to JEDALNY_LISTOK, both NOT
 * NULL.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import sk.belvifen.casnik.v9.dao.JedalnyListokDao$Properties;

public class Migration8To9 extends MigrationBase {

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        super.prepare(db, version);
        // Both columns carry DEFAULT 0, so SQLite accepts them as NOT NULL and old rows read 0, or
        // 0.0 for the real one.
        db.execSQL("ALTER TABLE JEDALNY_LISTOK ADD COLUMN " + JedalnyListokDao$Properties.Oddelovace.columnName + " INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE JEDALNY_LISTOK ADD COLUMN " + JedalnyListokDao$Properties.Cena.columnName + " REAL NOT NULL DEFAULT 0");
        return getToVersion();
    }

    @Override
    public Migration getPrevious() {
        return new Migration7To8();
    }

    @Override
    public int getFromVersion() {
        return 8;
    }

    public int getToVersion() {
        return 9;
    }
}
