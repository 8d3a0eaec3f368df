/*
 * Upgrades from version 3 to 4: creates the POPIS_TEXTY table and adds a column to CENNIK_REST.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import sk.belvifen.casnik.v4.dao.CennikRestDao$Properties;

public class Migration3To4 extends MigrationBase {

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        super.prepare(db, version);
        // KOD is NOT NULL UNIQUE, so an insert with a missing or repeated KOD fails.
        db.execSQL("CREATE TABLE 'POPIS_TEXTY' ('_id' INTEGER PRIMARY KEY ,'KOD' TEXT NOT NULL UNIQUE ,'POPIS' TEXT,'AUTOVYBER' INTEGER,'TEXTY' TEXT);");
        // No default is given, so existing price rows hold NULL in the new column.
        db.execSQL("ALTER TABLE CENNIK_REST ADD COLUMN " + CennikRestDao$Properties.Popistextid.columnName + " INTEGER ");
        return getToVersion();
    }

    @Override
    public Migration getPrevious() {
        return new Migration2To3();
    }

    @Override
    public int getFromVersion() {
        return 3;
    }

    public int getToVersion() {
        return 4;
    }
}
