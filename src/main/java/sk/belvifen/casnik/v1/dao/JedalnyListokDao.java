/*
 * Converts MealMenu objects to and from JEDALNY_LISTOK rows for greenDAO's AbstractDao. Properties
 * ordinals, CREATE TABLE column order, bindValues parameter indexes (ordinal plus one) and cursor
 * offsets all follow one sequence, so a column added or moved has to change in all four places.
 * The key is _id, an INTEGER PRIMARY KEY that SQLite fills in when it is left unbound.
 */
package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.model.MealMenu;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps MealMenu rows of JEDALNY_LISTOK.
 */
public class JedalnyListokDao extends AbstractDao<MealMenu, Long> {

    public static final String TABLENAME = "JEDALNY_LISTOK";

    /**
     * Properties of entity MealMenu with their column names.
     */
    public static class Properties {
        /**
         * _id is the row id alias, so an unset Id is filled by SQLite on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
        public final static Property Kod = new Property(2, String.class, "kod", false, "KOD");
        /**
         * Ordinals 3 to 5 use primitive types, matching NOT NULL columns that are always bound and
         * read without isNull.
         */
        public final static Property Pocet = new Property(3, int.class, "pocet", false, "POCET");
        public final static Property Oddelovace = new Property(4, int.class, "oddelovace", false, "ODDELOVACE");
        public final static Property Cena = new Property(5, double.class, "cena", false, "CENA");
        public final static Property Sklad = new Property(6, String.class, "sklad", false, "SKLAD");
    }

    private DaoSession daoSession;

    public JedalnyListokDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'JEDALNY_LISTOK' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PLU' INTEGER," + // 1: plu
                "'KOD' TEXT," + // 2: kod
                "'POCET' INTEGER NOT NULL ," + // 3: pocet
                "'ODDELOVACE' INTEGER NOT NULL ," + // 4: oddelovace
                "'CENA' REAL NOT NULL ," + // 5: cena
                "'SKLAD' TEXT);");  // 6: sklad
    }

    @Override
    protected void attachEntity(MealMenu entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MealMenu entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which makes SQLite pick the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long plu = entity.getIdAlias();
        if (plu != null) {
            stmt.bindLong(2, plu);
        }

        String kod = entity.getName();
        if (kod != null) {
            stmt.bindString(3, kod);
        }

        // Count, position and price come from primitive getters, so they are bound unconditionally
        // and always satisfy the NOT NULL columns.
        stmt.bindLong(4, entity.getCount());

        stmt.bindLong(5, entity.getPosition());

        stmt.bindDouble(6, entity.getPrice());

        String sklad = entity.getDescription();
        if (sklad != null) {
            stmt.bindString(7, sklad);
        }
    }

    @Override
    public Long getKey(MealMenu entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public MealMenu readEntity(Cursor cursor, int offset) {
        // Columns 3 to 5 are read without isNull because the schema forbids NULL there; the others
        // keep SQL NULL as a Java null.
        MealMenu entity = new MealMenu(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // plu
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // kod
            cursor.getInt(offset + 3), // pocet
            cursor.getInt(offset + 4), // oddelovace
            cursor.getDouble(offset + 5), // cena
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // sklad
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MealMenu entity, int offset) {
        // Same order and null handling as the constructor call, applied to an existing object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdAlias(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
        entity.setPrice(cursor.getDouble(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 for a NULL key column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected Long updateKeyAfterInsert(MealMenu entity, long rowId) {
        // Writes back the row id SQLite chose: a MealMenu inserted with a null id that lands at
        // row 7 then returns 7 from getId(), and 7 is also the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
