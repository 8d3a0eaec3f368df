/*
 * Converts Assortment objects to and from SORTIMENTY rows for greenDAO's AbstractDao, keeping
 * Properties ordinals, column order, 1-based bind indexes and cursor offsets in one sequence. The
 * key is the _id row id, which SQLite assigns when the entity's id is null and
 * updateKeyAfterInsert copies back.
 */
package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.model.Assortment;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps Assortment rows of SORTIMENTY.
 */
public class SortimentyDao extends AbstractDao<Assortment, Long> {

    public static final String TABLENAME = "SORTIMENTY";

    /**
     * Properties of entity Assortment with their column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SORTIMENT is filled from getName and POPIS from getCode.
         */
        public final static Property Sortiment = new Property(1, String.class, "sortiment", false, "SORTIMENT");
        public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    }

    private DaoSession daoSession;

    public SortimentyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty prefix makes CREATE TABLE fail when the table already exists; the IF NOT EXISTS
        // prefix skips it instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SORTIMENTY' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'SORTIMENT' TEXT," + // 1: sortiment
                "'POPIS' TEXT);");  // 2: popis
    }

    @Override
    protected void attachEntity(Assortment entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Assortment entity) {
        // Clearing first makes every parameter skipped for a null value bind as NULL rather than a
        // value left from an earlier row.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite generates the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sortiment = entity.getName();
        if (sortiment != null) {
            stmt.bindString(2, sortiment);
        }

        String popis = entity.getCode();
        if (popis != null) {
            stmt.bindString(3, popis);
        }
    }

    @Override
    public Long getKey(Assortment entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Assortment readEntity(Cursor cursor, int offset) {
        // All three columns are nullable, so each read checks isNull first.
        Assortment entity = new Assortment(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sortiment
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // popis
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Assortment entity, int offset) {
        // Refills an existing object in the same order, copying a NULL id in as null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected Long updateKeyAfterInsert(Assortment entity, long rowId) {
        // A new Assortment with a null id stored as row 3 gets setId(3) and key 3, so later
        // updates find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
