/*
 * Upgrades from version 5 to 6 by adding one text column to CENNIK_REST.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import sk.belvifen.casnik.v6.dao.CennikRestDao$Properties;

public class Migration5To6  extends MigrationBase  {

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        super.prepare(db, version);
        // Existing price rows get the empty-string default rather than NULL.
        db.execSQL("ALTER TABLE CENNIK_REST ADD COLUMN " + CennikRestDao$Properties.Ulozenie.columnName + " TEXT DEFAULT ''");
        return getToVersion();
    }

    @Override
    public Migration getPrevious() {
        return new Migration4To5();
    }

    @Override
    public int getFromVersion() {
        return 5;
    }

    public int getToVersion() {
        return 6;
    }
}
