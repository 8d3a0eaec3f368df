/*
 * Upgrades from version 9 to 10: creates the ADRESAR table with two indexes and adds two columns
 * to UCTY.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

import sk.belvifen.casnik.v10.dao.UctyDao$Properties;

public class Migration9To10 extends MigrationBase {

    @Override
    public int migrate(SQLiteDatabase db, int version) {
        super.prepare(db, version);
        db.execSQL("CREATE TABLE 'ADRESAR' ('_id' INTEGER PRIMARY KEY ,'serverId' INTEGER,'NAZOV1' TEXT,'Nazov1_ASCII' TEXT,'NAZOV2' TEXT,'Nazov2_ASCII' TEXT,'ZAKAZNICKA_KARTA' TEXT);");
        // These are plain CREATE statements without IF NOT EXISTS, so running this step on a
        // database that already has ADRESAR or these indexes throws.
        db.execSQL("CREATE INDEX IDX_ADRESAR__id ON ADRESAR (_id);");
        db.execSQL("CREATE INDEX IDX_ADRESAR_ZAKAZNICKA_KARTA ON ADRESAR (ZAKAZNICKA_KARTA);");
        // Firma_id starts NULL on existing accounts, while Firma_id_changed starts at 0.
        db.execSQL("ALTER TABLE UCTY ADD COLUMN " + UctyDao$Properties.Firma_id.columnName + " INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE UCTY ADD COLUMN " + UctyDao$Properties.Firma_id_changed.columnName + " INTEGER DEFAULT 0");
        return getToVersion();
    }

    @Override
    public Migration getPrevious() {
        return new Migration8To9();
    }

    @Override
    public int getFromVersion() {
        return 9;
    }

    public int getToVersion() {
        return 10;
    }

}
