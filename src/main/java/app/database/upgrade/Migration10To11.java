/*
 * Upgrades the schema from version 10 to 11 by adding one column each to five tables, then reports
 * 11 as the new version.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import sk.belvifen.casnik.v11.dao.CennikRestDao$Properties;
import sk.belvifen.casnik.v11.dao.DotykOperacieDao$Properties;
import sk.belvifen.casnik.v11.dao.JedalnyListokDao$Properties;
import sk.belvifen.casnik.v11.dao.UctyDao$Properties;
import sk.belvifen.casnik.v11.dao.UctyPohybyDao$Properties;

public class Migration10To11 extends MigrationBase {

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        super.prepare(db, version);
        db.execSQL("ALTER TABLE DOTYK_OPERACIE ADD COLUMN " + DotykOperacieDao$Properties.Sklad.columnName + " TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE JEDALNY_LISTOK ADD COLUMN " + JedalnyListokDao$Properties.Sklad.columnName + " TEXT DEFAULT ''");
        // SQLite accepts a NOT NULL column added by ALTER TABLE only when it has a non-null
        // default, so every existing account row is filled with 'H'.
        db.execSQL("ALTER TABLE UCTY ADD COLUMN " + UctyDao$Properties.SposobUhrady.columnName + " TEXT NOT NULL DEFAULT 'H'");
        db.execSQL("ALTER TABLE CENNIK_REST ADD COLUMN " + CennikRestDao$Properties.Zaporne.columnName + " INTEGER DEFAULT 0");
        // Read once, so every existing movement row gets the same creation time: SQLite writes the
        // ADD COLUMN default into old rows, and the value stays fixed in the column's DEFAULT.
        long timemilis = System.currentTimeMillis();
        db.execSQL("ALTER TABLE UCTY_POHYBY ADD COLUMN " + UctyPohybyDao$Properties.DatumVytvorenia.columnName + " INTEGER DEFAULT " + timemilis );
        return getToVersion();
    }

    @Override
    public Migration getPrevious() {
        return new Migration9To10();
    }

    @Override
    public int getFromVersion() {
        return 10;
    }

    public int getToVersion() {
        return 11;
    }
}
