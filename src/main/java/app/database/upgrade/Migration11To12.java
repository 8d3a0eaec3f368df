/*
 * Moves the schema from version 11 to 12 by adding two integer columns to UZIV_KLAVESNICE, each
 * named through the DAO Properties constants.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import sk.belvifen.casnik.v1.dao.UzivKlavesniceDao;

public class Migration11To12 extends MigrationBase {

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        super.prepare(db, version);
        // NOT NULL needs the DEFAULT 0 for SQLite to accept the ALTER TABLE, and existing rows
        // receive 0.
        db.execSQL("ALTER TABLE UZIV_KLAVESNICE ADD COLUMN " + UzivKlavesniceDao.Properties.Jaskorekcia.columnName + " INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE UZIV_KLAVESNICE ADD COLUMN " + UzivKlavesniceDao.Properties.Jasbielepismo.columnName + " INTEGER NOT NULL DEFAULT 0");
        return getToVersion();
    }

    @Override
    public Migration getPrevious() {
        return new Migration10To11();
    }

    @Override
    public int getFromVersion() {
        return 11;
    }

    public int getToVersion() {
        return 12;
    }
}
