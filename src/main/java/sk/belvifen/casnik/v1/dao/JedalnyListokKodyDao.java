/*
 * Converts MealCode objects to and from the three-column JEDALNY_LISTOK_KODY table for greenDAO's
 * AbstractDao; ordinals, column order, 1-based bind indexes and cursor offsets must stay aligned
 * across every method. The _id key is SQLite's row id, assigned on insert when left null.
 */
package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.model.MealCode;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps MealCode rows of JEDALNY_LISTOK_KODY.
 */
public class JedalnyListokKodyDao extends AbstractDao<MealCode, Long> {

    public static final String TABLENAME = "JEDALNY_LISTOK_KODY";

    /**
     * Properties of entity MealCode with their column names.
     */
    public static class Properties {
        /**
         * The Property ordinal is also the cursor offset that readEntity adds to its base offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
        public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
    }

    private DaoSession daoSession;

    public JedalnyListokKodyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'JEDALNY_LISTOK_KODY' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KOD' TEXT," + // 1: kod
                "'POPIS' TEXT);");  // 2: popis
    }

    @Override
    protected void attachEntity(MealCode entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MealCode entity) {
        // Clearing first keeps values from an earlier use of the statement out of the parameters
        // skipped below.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String kod = entity.getCode();
        // A null code or label leaves KOD or POPIS NULL; both columns allow it.
        if (kod != null) {
            stmt.bindString(2, kod);
        }

        String popis = entity.getLabel();
        if (popis != null) {
            stmt.bindString(3, popis);
        }
    }

    @Override
    public Long getKey(MealCode entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public MealCode readEntity(Cursor cursor, int offset) {
        // Every column, the key included, is checked with isNull, so any field can come back as
        // null.
        MealCode entity = new MealCode(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // kod
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // popis
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MealCode entity, int offset) {
        // Overwrites all three fields, setting the id to null when the key column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected Long updateKeyAfterInsert(MealCode entity, long rowId) {
        // Stores the generated row id on the entity before returning it, so getKey finds it for
        // later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
