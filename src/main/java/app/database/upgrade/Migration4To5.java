/*
 * Upgrades from version 4 to 5 by adding one text column to DOTYK_OPERACIE.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import sk.belvifen.casnik.v5.dao.DotykOperacieDao$Properties;

public class Migration4To5  extends MigrationBase {

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        super.prepare(db, version);
        // The empty-string default is written into every existing row, so readers see '' there
        // rather than NULL.
        db.execSQL("ALTER TABLE DOTYK_OPERACIE ADD COLUMN " + DotykOperacieDao$Properties.Priestory.columnName + " TEXT DEFAULT ''");
        return getToVersion();
    }

    @Override
    public Migration getPrevious() {
        return new Migration3To4();
    }

    @Override
    public int getFromVersion() {
        return 4;
    }

    public int getToVersion() {
        return 5;
    }
}
