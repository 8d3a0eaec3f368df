/*
 * Converts TouchOperation objects to and from DOTYK_OPERACIE rows for greenDAO's AbstractDao,
 * which calls these overrides: createTable builds the schema, bindValues fills a statement for
 * writes, the two readEntity methods and readKey decode cursor rows, and getKey with
 * updateKeyAfterInsert supply identity. All of them share one column sequence: Properties ordinals
 * 0 to 5 match the CREATE TABLE order, bindValues uses ordinal plus one because SQLite parameters
 * are 1-based, and readers add the ordinal to the cursor offset. The key is the text in POPIS,
 * taken from getCode, so the caller supplies it rather than SQLite.
 */
package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.model.TouchOperation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps TouchOperation rows of DOTYK_OPERACIE; the key is the operation name in POPIS.
 */
public class DotykOperacieDao extends AbstractDao<TouchOperation, String> {

    public static final String TABLENAME = "DOTYK_OPERACIE";

    /**
     * Properties of entity TouchOperation with their column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; the entity fills it through getCode and setCode.
         */
        public final static Property Popis = new Property(0, String.class, "popis", true, "POPIS");
        public final static Property Klavesnica = new Property(1, String.class, "klavesnica", false, "KLAVESNICA");
        public final static Property Priestor = new Property(2, String.class, "priestor", false, "PRIESTOR");
        /**
         * Declared Boolean, stored as INTEGER 1 or 0, and read back as true for any non-zero
         * value.
         */
        public final static Property Always_use_const_key = new Property(3, Boolean.class, "always_use_const_key", false, "ALWAYS_USE_CONST_KEY");
        public final static Property Priestory = new Property(4, String.class, "priestory", false, "PRIESTORY");
        public final static Property Sklad = new Property(5, String.class, "sklad", false, "SKLAD");
    }

    private DaoSession daoSession;

    public DotykOperacieDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of making the statement
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DOTYK_OPERACIE' (" +
                "'POPIS' TEXT PRIMARY KEY NOT NULL ," + // 0: popis
                "'KLAVESNICA' TEXT," + // 1: klavesnica
                "'PRIESTOR' TEXT," + // 2: priestor
                "'ALWAYS_USE_CONST_KEY' INTEGER," + // 3: always_use_const_key
                "'PRIESTORY' TEXT," + // 4: priestory
                "'SKLAD' TEXT);");  // 5: sklad
    }

    @Override
    protected void attachEntity(TouchOperation entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity, handing it the session this DAO was built
        // with.
        entity.attach(daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TouchOperation entity) {
        // Clearing first turns every parameter skipped below into NULL instead of a value left
        // from an earlier use of the statement.
        stmt.clearBindings();

        String popis = entity.getCode();
        // POPIS is the NOT NULL key, so a null code leaves the parameter NULL and the insert fails
        // on that constraint.
        if (popis != null) {
            stmt.bindString(1, popis);
        }

        String klavesnica = entity.getLabel();
        if (klavesnica != null) {
            stmt.bindString(2, klavesnica);
        }

        String priestor = entity.getType();
        if (priestor != null) {
            stmt.bindString(3, priestor);
        }

        Boolean always_use_const_key = entity.getEnabled();
        if (always_use_const_key != null) {
            stmt.bindLong(4, always_use_const_key ? 1L: 0L);
        }

        String priestory = entity.getDetail();
        if (priestory != null) {
            stmt.bindString(5, priestory);
        }

        String sklad = entity.getExtra();
        if (sklad != null) {
            stmt.bindString(6, sklad);
        }
    }

    @Override
    public String getKey(TouchOperation entity) {
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    @Override
    public TouchOperation readEntity(Cursor cursor, int offset) {
        // POPIS is read without isNull because the column is NOT NULL; every other column is
        // tested so SQL NULL stays a Java null.
        TouchOperation entity = new TouchOperation(
            cursor.getString(offset + 0), // popis
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // klavesnica
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // priestor
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // always_use_const_key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // priestory
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // sklad
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TouchOperation entity, int offset) {
        // Refills an existing object in the same column order and with the same null handling as
        // the constructor call above.
        entity.setCode(cursor.getString(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnabled(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    protected String updateKeyAfterInsert(TouchOperation entity, long rowId) {
        // The key is text that SQLite does not generate, so the row id is ignored and the entity's
        // own code is returned.
        return entity.getCode();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
