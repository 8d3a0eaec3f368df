/*
 * Upgrades from version 6 to 7 by rebuilding UCTY_POHYBY: a table with the new layout is created,
 * the old rows are copied into it, the old table is dropped and the copy takes its name. The
 * master_id index is then recreated on the renamed table.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

public class Migration6To7 extends MigrationBase {

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        super.prepare(db, version);
        // Rebuild UCTY_POHYBY through a copy table with the new layout
        db.execSQL("CREATE TABLE 'UCTY_POHYBY_NEW' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'ucet_id' INTEGER," +
                "'master_id' INTEGER," +
                "'server_id' INTEGER," +
                "'server_ucet_id' INTEGER," +
                "'PORCISLO' INTEGER," +
                "'fk_plu' INTEGER," +
                "'NAZOV' TEXT," +
                "'POCET' REAL," +
                "'MJ' TEXT," +
                "'CENAMJ' REAL," +
                "'CENASPOLU' REAL," +
                "'stav_polozky' INTEGER," +
                "'koef_typ' TEXT," +
                "'koef_nazov' TEXT," +
                "'koef_mnozstvo' REAL," +
                "'koef_ceny' REAL," +
                "'zlava_hodnota' REAL," +
                "'zlava_typ' TEXT);");

        // The _id column is copied as well, so the rows keep their numbers and any stored
        // _id references to old movements still match.
        db.execSQL(new StringBuilder().
                append("INSERT INTO UCTY_POHYBY_NEW (").
                append("_id, ucet_id, master_id, server_id, server_ucet_id, PORCISLO, fk_plu, NAZOV, POCET, MJ, CENAMJ, CENASPOLU, stav_polozky, koef_typ, koef_nazov, koef_mnozstvo, koef_ceny, zlava_hodnota, zlava_typ ").
                append(")SELECT ").
                append("_id, ucet_id, master_id, server_id, server_ucet_id, PORCISLO, fk_plu, NAZOV, POCET, MJ, CENAMJ, CENASPOLU, stav_polozky, koef_typ, koef_nazov, koef_mnozstvo, koef_ceny, zlava_hodnota, zlava_typ ").
                append("FROM UCTY_POHYBY").
                toString());

        // Must follow the copy, or every movement row is lost; only the 19 listed columns survive,
        // and if the old table lacks one of them the copy above throws first.
        db.execSQL("DROP TABLE UCTY_POHYBY");
        // After the rename the AUTOINCREMENT table answers to the old name, so code using
        // UCTY_POHYBY needs no change.
        db.execSQL("ALTER TABLE UCTY_POHYBY_NEW RENAME TO UCTY_POHYBY");
        // Dropping the old table dropped its indexes as well, so the master_id index is rebuilt
        // here.
        db.execSQL("CREATE INDEX IF NOT EXISTS IDX_UCTY_POHYBY_master_id ON UCTY_POHYBY (master_id);");
        return getToVersion();
    }

    @Override
    public Migration getPrevious() {
        return new Migration5To6();
    }

    @Override
    public int getFromVersion() {
        return 6;
    }

    public int getToVersion() {
        return 7;
    }
}
