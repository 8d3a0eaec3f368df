/*
 * Maps Movement entities to the UCTY_POHYBY SQLite table through greenDAO's AbstractDao.
 * createTable builds a table of twenty columns plus an index on master_id. bindValues writes an
 * entity's fields into an insert or update statement by position, and the two readEntity methods
 * and readKey read them back from a cursor starting at a column offset. One sequence is shared by
 * the createTable column order, the Properties ordinals, the bind indexes and the cursor offsets,
 * so adding or moving a column means changing all four together. After an insert the base class
 * hands the new row id to updateKeyAfterInsert, and attachEntity gives the session to each entity
 * the base class attaches.
 */
package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.model.Movement;

import java.util.Date;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * Keys are Long values taken from the _id column; an entity whose local id is null has no row yet.
 */
public class UctyPohybyDao extends AbstractDao<Movement, Long> {

    /**
     * Must stay equal to the table name written literally in createTable, or the table created and
     * the name the DAO reports will differ.
     */
    public static final String TABLENAME = "UCTY_POHYBY";

    /**
     * Properties of entity Movement with their column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal; the statement bind index in d is always
         * this ordinal plus one, so Id binds at 1 and DatumVytvorenia at 20.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ucet_id = new Property(1, Long.class, "ucet_id", false, "ucet_id");
        public final static Property Master_id = new Property(2, Long.class, "master_id", false, "master_id");
        public final static Property Server_id = new Property(3, Long.class, "server_id", false, "server_id");
        public final static Property Server_ucet_id = new Property(4, Long.class, "server_ucet_id", false, "server_ucet_id");
        /**
         * Integer properties live in INTEGER columns; they are bound widened to long and read back
         * with getInt.
         */
        public final static Property Porcislo = new Property(5, Integer.class, "porcislo", false, "PORCISLO");
        public final static Property Fk_plu = new Property(6, Long.class, "fk_plu", false, "fk_plu");
        public final static Property Nazov = new Property(7, String.class, "nazov", false, "NAZOV");
        public final static Property Pocet = new Property(8, Double.class, "pocet", false, "POCET");
        public final static Property Mj = new Property(9, String.class, "mj", false, "MJ");
        public final static Property Cenamj = new Property(10, Double.class, "cenamj", false, "CENAMJ");
        public final static Property Cenaspolu = new Property(11, Double.class, "cenaspolu", false, "CENASPOLU");
        public final static Property Stav_polozky = new Property(12, Integer.class, "stav_polozky", false, "stav_polozky");
        public final static Property Koef_typ = new Property(13, String.class, "koef_typ", false, "koef_typ");
        public final static Property Koef_nazov = new Property(14, String.class, "koef_nazov", false, "koef_nazov");
        /**
         * Float properties live in REAL columns; they are bound widened to double and read back
         * narrowed with getFloat, so precision beyond float is lost on a round trip.
         */
        public final static Property Koef_mnozstvo = new Property(15, Float.class, "koef_mnozstvo", false, "koef_mnozstvo");
        public final static Property Koef_ceny = new Property(16, Float.class, "koef_ceny", false, "koef_ceny");
        public final static Property Zlava_hodnota = new Property(17, Float.class, "zlava_hodnota", false, "zlava_hodnota");
        public final static Property Zlava_typ = new Property(18, String.class, "zlava_typ", false, "zlava_typ");
        /**
         * The Date is stored as its millisecond time in an INTEGER column declared NOT NULL, so
         * unlike the other properties it has no null state in the table.
         */
        public final static Property DatumVytvorenia = new Property(19, Date.class, "datumVytvorenia", false, "datum_vytvorenia");
    }

    /**
     * Kept as the typed DaoSession so attachEntity can pass it to entities.
     */
    private DaoSession session;

    public UctyPohybyDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index, so with ifNotExists true, running
        // this against an existing schema does nothing instead of failing on either statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id uses AUTOINCREMENT, so SQLite gives each new row an id larger than any used before
        // and never reuses ids of deleted rows; datum_vytvorenia is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "'UCTY_POHYBY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ucet_id' INTEGER," + // 1: ucetId
                "'master_id' INTEGER," + // 2: masterId
                "'server_id' INTEGER," + // 3: serverId
                "'server_ucet_id' INTEGER," + // 4: serverUcetId
                "'PORCISLO' INTEGER," + // 5: porcislo
                "'fk_plu' INTEGER," + // 6: fkPlu
                "'NAZOV' TEXT," + // 7: nazov
                "'POCET' REAL," + // 8: pocet
                "'MJ' TEXT," + // 9: mj
                "'CENAMJ' REAL," + // 10: cenamj
                "'CENASPOLU' REAL," + // 11: cenaspolu
                "'stav_polozky' INTEGER," + // 12: stavPolozky
                "'koef_typ' TEXT," + // 13: koef_Typ
                "'koef_nazov' TEXT," + // 14: koef_Nazov
                "'koef_mnozstvo' REAL," + // 15: koef_Mnozstvo
                "'koef_ceny' REAL," + // 16: koef_Ceny
                "'zlava_hodnota' REAL," + // 17: zlava_Hodnota
                "'zlava_typ' TEXT," + // 18: zlava_Typ
                "'datum_vytvorenia' INTEGER NOT NULL );"); // 19: datumVytvorenia
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_UCTY_POHYBY_master_id" +
                " ON UCTY_POHYBY" +
                " (master_id);");
    }

    /**
     * Attaches the session to the entity.
     */
    @Override
    protected void attachEntity(Movement entity) {
        // The base class runs first, then the entity gets the session it needs for work done
        // through the entity itself.
        super.attachEntity(entity);
        entity.attachSession(session);
    }

    /**
     * Binds the entity's values to the statement.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Movement entity) {
        // The compiled statement is reused across entities and SQLite keeps bindings until
        // cleared. Without this, a field that is null now would silently keep the previous
        // entity's value instead of being written as NULL.
        stmt.clearBindings();

        // Skipping the bind leaves _id NULL, so on insert SQLite assigns the next id, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getLocalId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long ucetId = entity.getAccountId();
        if (ucetId != null) {
            stmt.bindLong(2, ucetId);
        }

        Long masterId = entity.getMasterId();
        if (masterId != null) {
            stmt.bindLong(3, masterId);
        }

        Long serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindLong(4, serverId);
        }

        Long serverUcetId = entity.getSourceId();
        if (serverUcetId != null) {
            stmt.bindLong(5, serverUcetId);
        }

        // Each nullable field follows the same rule: a null value is not bound, so the column
        // receives SQL NULL.
        Integer porcislo = entity.getPieceCount();
        if (porcislo != null) {
            stmt.bindLong(6, porcislo);
        }

        Long fkPlu = entity.getPluCode();
        if (fkPlu != null) {
            stmt.bindLong(7, fkPlu);
        }

        String nazov = entity.getName();
        if (nazov != null) {
            stmt.bindString(8, nazov);
        }

        Double pocet = entity.getQuantity();
        if (pocet != null) {
            stmt.bindDouble(9, pocet);
        }

        String mj = entity.getUnit();
        if (mj != null) {
            stmt.bindString(10, mj);
        }

        Double cenmj = entity.getPriceWithVat();
        if (cenmj != null) {
            stmt.bindDouble(11, cenmj);
        }

        Double cenaspolu = entity.getTotalWithVat();
        if (cenaspolu != null) {
            stmt.bindDouble(12, cenaspolu);
        }

        Integer stav_polozky = entity.getKind();
        if (stav_polozky != null) {
            stmt.bindLong(13, stav_polozky);
        }

        String koef_typ = entity.getCategoryCode();
        if (koef_typ != null) {
            stmt.bindString(14, koef_typ);
        }

        String koef_nazov = entity.getGroupCode();
        if (koef_nazov != null) {
            stmt.bindString(15, koef_nazov);
        }

        // The Float is widened to double for the REAL column, since SQLiteStatement has no float
        // binder.
        Float koef_mnozstvo = entity.getWidthValue();
        if (koef_mnozstvo != null) {
            stmt.bindDouble(16, koef_mnozstvo);
        }

        Float koef_ceny = entity.getHeightValue();
        if (koef_ceny != null) {
            stmt.bindDouble(17, koef_ceny);
        }

        Float zlava_hodnota = entity.getRatio();
        if (zlava_hodnota != null) {
            stmt.bindDouble(18, zlava_hodnota);
        }

        String zlava_typ = entity.getStatus();
        if (zlava_typ != null) {
            stmt.bindString(19, zlava_typ);
        }

        // Bound with no null check, so the entity must carry a created date, matching the NOT NULL
        // column; a date 1500 ms after the epoch is stored as 1500.
        stmt.bindLong(20, entity.getCreatedDate().getTime());
    }

    /**
     * Returns the entity's key, or null for a null entity.
     */
    @Override
    public Long getKey(Movement entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    /**
     * Reads a new entity from the cursor, starting at the given column offset.
     */
    @Override
    public Movement readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first so SQL NULL becomes Java null, not a
        // primitive value. The offset lets this DAO read its columns from a wider row: at offset 0
        // the created date is column 19, and if three other columns come first, offset 3 puts it
        // at column 22.
        Movement entity = new Movement(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ucetId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // masterId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // serverId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // serverUcetId
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // porcislo
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // fkPlu
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nazov
                cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // pocet
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mj
                cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // cenmj
                cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // cenaspolu
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // stavPolozky
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // koefTyp
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // koefNazov
                cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15), // koefMnozstvo
                cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // koefCeny
                cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // zlavaHodnota
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // zlavaTyp
                new Date(cursor.getLong(offset + 19)) // datumVytvorenia
        );
        return entity;
    }

    /**
     * Fills the given entity from the cursor, starting at the given column offset.
     */
    @Override
    public void readEntity(Cursor cursor, Movement entity, int offset) {
        // Refreshes an existing instance in place; every field is overwritten, so a NULL column
        // clears a value the entity held before.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMasterId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setServerId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSourceId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPieceCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPluCode(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQuantity(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setUnit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPriceWithVat(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setTotalWithVat(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setKind(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCategoryCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGroupCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWidthValue(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
        entity.setHeightValue(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setRatio(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setStatus(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Read with no isNull check, relying on the NOT NULL column; the stored milliseconds
        // become a new Date.
        entity.setCreatedDate(new Date(cursor.getLong(offset + 19)));
    }

    /**
     * Reads the key from the cursor at the given column offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to the offset, matching the id position in readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Stores the row id assigned on insert as the entity's key.
     */
    @Override
    protected Long updateKeyAfterInsert(Movement entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; it is written back so later updates
        // and deletes find the same row.
        entity.setLocalId(rowId);
        return rowId;
    }

    /**
     * Returning true tells the base class that entities have setters, so it may refill existing
     * instances through the three-argument readEntity.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }


}
