/*
 * First upgrade step, from version 1 to 2: adds a text column to UCTY_PRIESTORY and an integer
 * column to UZIVATELIA, then drops the DBVersionDao table.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import sk.belvifen.casnik.v1.dao.DBVersionDao;
import sk.belvifen.casnik.v2.dao.UctyPriestoryDao$Properties;
import sk.belvifen.casnik.v2.dao.UzivateliaDao$Properties;

public class Migration1To2 extends MigrationBase {

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        prepare(db, version);
        db.execSQL("ALTER TABLE UCTY_PRIESTORY ADD COLUMN " + UctyPriestoryDao$Properties.Casnici.columnName + " TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE UZIVATELIA ADD COLUMN " + UzivateliaDao$Properties.Pravo_na_douctovanie.columnName + " INTEGER DEFAULT 0");
        DBVersionDao.dropTable(db, true);
        return getToVersion();
    }

    /**
     * Null marks that no step precedes version 1.
     */
    @Override
    public Migration getPrevious() {
        return null;
    }

    @Override
    public int getFromVersion() {
        return 1;
    }

    public int getToVersion() {
        return 2;
    }
}
