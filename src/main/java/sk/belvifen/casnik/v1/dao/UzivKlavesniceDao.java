/*
 * Maps UserKey entities to the UZIV_KLAVESNICE SQLite table through greenDAO's AbstractDao.
 * createTable defines eight columns, bindValues writes an entity into a statement by position, and
 * readEntity and readKey read rows back from a cursor starting at a column offset. The last two
 * columns are NOT NULL and mapped to primitive int, so they are bound and read without null
 * checks, while the other six may be null. Column order, Properties ordinals, bind indexes and
 * cursor offsets follow one sequence and must change together.
 */
package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.model.UserKey;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * Keys are Long values from _id; a null id marks an entity not yet inserted.
 */
public class UzivKlavesniceDao extends AbstractDao<UserKey, Long> {

    public static final String TABLENAME = "UZIV_KLAVESNICE";

    /**
     * Properties of entity UserKey with their column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
        public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
        public final static Property PocetX = new Property(3, Integer.class, "pocetX", false, "POCET_X");
        public final static Property PocetY = new Property(4, Integer.class, "pocetY", false, "POCET_Y");
        public final static Property Klavesy = new Property(5, String.class, "klavesy", false, "KLAVESY");
        /**
         * Declared with int.class, not Integer.class, so this property and the next have no null
         * state, in line with their NOT NULL columns.
         */
        public final static Property Jaskorekcia = new Property(6, int.class, "jaskorekcia", false, "JASKOREKCIA");
        public final static Property Jasbielepismo = new Property(7, int.class, "jasbielepismo", false, "JASBIELEPISMO");
    }

    /**
     * Kept as the typed DaoSession so attachEntity can pass it to entities.
     */
    private DaoSession session;

    public UzivKlavesniceDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite picks one more than the
        // current largest id, and the id of a deleted last row can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "'UZIV_KLAVESNICE' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KOD' TEXT," + // 1: kod
                "'POPIS' TEXT," + // 2: popis
                "'POCET_X' INTEGER," + // 3: pocetX
                "'POCET_Y' INTEGER," + // 4: pocetY
                "'KLAVESY' TEXT," + // 5: klavesy
                "'JASKOREKCIA' INTEGER NOT NULL ," + // 6: jaskorekcia
                "'JASBIELEPISMO' INTEGER NOT NULL );"); // 7: jasbielepismo
    }

    /**
     * Attaches the session to the entity.
     */
    @Override
    protected void attachEntity(UserKey entity) {
        // The base class runs first, then the entity receives the session.
        super.attachEntity(entity);
        entity.attachSession(session);
    }

    /**
     * Binds the entity's values to the statement.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserKey entity) {
        // Clears values left from the previous entity, so every field skipped below is written as
        // NULL rather than a stale value.
        stmt.clearBindings();

        // A null id is left unbound, so SQLite assigns one on insert and updateKeyAfterInsert
        // stores it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String kod = entity.getName();
        if (kod != null) {
            stmt.bindString(2, kod);
        }

        String popis = entity.getLabel();
        if (popis != null) {
            stmt.bindString(3, popis);
        }

        Integer pocetX = entity.getSortOrder();
        if (pocetX != null) {
            stmt.bindLong(4, pocetX);
        }

        Integer pocetY = entity.getPageNumber();
        if (pocetY != null) {
            stmt.bindLong(5, pocetY);
        }

        String klavesy = entity.getKeyValue();
        if (klavesy != null) {
            stmt.bindString(6, klavesy);
        }
        // These two are bound unconditionally into the NOT NULL columns 7 and 8, the only binds
        // without a null check.
        stmt.bindLong(7, entity.getColumn());
        stmt.bindLong(8, entity.getRow());
    }

    /**
     * Returns the entity's key, or null for a null entity.
     */
    @Override
    public Long getKey(UserKey entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reads a new entity from the cursor, starting at the given column offset.
     */
    @Override
    public UserKey readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so SQL NULL becomes Java null; the last two are read
        // directly with getInt because the table forbids NULL there.
        UserKey entity = new UserKey(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // kod
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // popis
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // pocetX
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // pocetY
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // klavesy
                cursor.getInt(offset + 6), // jaskorekcia
                cursor.getInt(offset + 7) // jasbielepismo
        );
        return entity;
    }

    /**
     * Fills the given entity from the cursor, starting at the given column offset.
     */
    @Override
    public void readEntity(Cursor cursor, UserKey entity, int offset) {
        // Overwrites every field of an existing instance, so a NULL column clears a previously
        // held value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortOrder(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPageNumber(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setKeyValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setColumn(cursor.getInt(offset + 6));
        entity.setRow(cursor.getInt(offset + 7));
    }

    /**
     * Stores the row id assigned on insert as the entity's key.
     */
    @Override
    protected Long updateKeyAfterInsert(UserKey entity, long rowId) {
        // Copies the id SQLite assigned on insert into the entity, so later updates target the
        // same row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Reads the key from the cursor at the given column offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to the offset, the same position readEntity uses for the
        // id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Returning true lets the base class refill existing instances through the setter-based
     * readEntity.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
