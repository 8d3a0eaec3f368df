/*
 * Converts DescriptionText objects to and from POPIS_TEXTY rows for greenDAO's AbstractDao,
 * keeping ordinals, column order, 1-based bind indexes and cursor offsets in one sequence. The _id
 * key is SQLite's row id; KOD is a second, required identifier that must differ from every other
 * row's.
 */
package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.model.DescriptionText;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps DescriptionText rows of POPIS_TEXTY; KOD is required and unique.
 */
public class PopisTextDao extends AbstractDao<DescriptionText, Long> {

    public static final String TABLENAME = "POPIS_TEXTY";

    /**
     * Properties of entity DescriptionText with their column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column KOD is filled from the entity's getName and POPIS from getCode.
         */
        public final static Property Kod = new Property(1, String.class, "kod", false, "KOD");
        public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
        public final static Property Autovyber = new Property(3, Boolean.class, "autovyber", false, "AUTOVYBER");
        public final static Property Texty = new Property(4, String.class, "texty", false, "TEXTY");
    }

    private DaoSession daoSession;

    public PopisTextDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KOD's UNIQUE constraint makes a second row with the same name fail to insert.
        db.execSQL("CREATE TABLE " + constraint + "'POPIS_TEXTY' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KOD' TEXT NOT NULL UNIQUE ," + // 1: kod
                "'POPIS' TEXT," + // 2: popis
                "'AUTOVYBER' INTEGER," + // 3: autovyber
                "'TEXTY' TEXT);");  // 4: texty
    }

    @Override
    protected void attachEntity(DescriptionText entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DescriptionText entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Bound without a null check: Android's bindString rejects null, so getName must be
        // non-null, and an already stored KOD value makes the insert fail on the UNIQUE
        // constraint.
        stmt.bindString(2, entity.getName());

        String popis = entity.getCode();
        if (popis != null) {
            stmt.bindString(3, popis);
        }

        Boolean autovyber = entity.getEnabled();
        // AUTOVYBER stores true as 1 and false as 0; a null Boolean leaves it NULL.
        if (autovyber != null) {
            stmt.bindLong(4, autovyber ? 1L: 0L);
        }

        String texty = entity.getBody();
        if (texty != null) {
            stmt.bindString(5, texty);
        }
    }

    @Override
    public Long getKey(DescriptionText entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public DescriptionText readEntity(Cursor cursor, int offset) {
        // KOD is read without isNull since the column is NOT NULL; the rest turn SQL NULL into
        // null.
        DescriptionText entity = new DescriptionText(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // kod
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // popis
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // autovyber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // texty
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DescriptionText entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Same rule as the constructor path: the name is read directly, everything else through
        // isNull.
        entity.setName(cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnabled(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setBody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 for a NULL key column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected Long updateKeyAfterInsert(DescriptionText entity, long rowId) {
        // An insert with a null id that SQLite places at row 12 sets the id to 12 and returns 12
        // as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
