/*
 * Upgrades from version 2 to 3 by adding one integer column to UCTY.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import sk.belvifen.casnik.v3.dao.UctyDao$Properties;

public class Migration2To3 extends MigrationBase {

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        super.prepare(db, version);
        // DEFAULT NULL leaves the new column NULL on every existing account row.
        db.execSQL("ALTER TABLE UCTY ADD COLUMN " + UctyDao$Properties.Casnik_id.columnName + " INTEGER DEFAULT NULL");
        return getToVersion();
    }

    @Override
    public Migration getPrevious() {
        return new Migration1To2();
    }

    @Override
    public int getFromVersion() {
        return 2;
    }

    public int getToVersion() {
        return 3;
    }
}
