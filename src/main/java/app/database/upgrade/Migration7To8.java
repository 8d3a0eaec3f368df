/*
 * Upgrades from version 7 to 8 by adding one integer column to JEDALNY_LISTOK.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import sk.belvifen.casnik.v8.dao.JedalnyListokDao$Properties;

public class Migration7To8 extends MigrationBase {

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        super.prepare(db, version);
        // NOT NULL with DEFAULT 0: SQLite needs the non-null default to add the column, and
        // existing rows get 0.
        db.execSQL("ALTER TABLE JEDALNY_LISTOK ADD COLUMN " + JedalnyListokDao$Properties.Pocet.columnName + " INTEGER NOT NULL DEFAULT 0");
        return getToVersion();
    }

    @Override
    public Migration getPrevious() {
        return new Migration6To7();
    }

    @Override
    public int getFromVersion() {
        return 7;
    }

    public int getToVersion() {
        return 8;
    }
}
