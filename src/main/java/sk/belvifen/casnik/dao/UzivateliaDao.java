/*
 * Maps User objects to rows of the UZIVATELIA SQLite table through greenDAO's AbstractDao.
 * createTable builds the table. bindValues writes an entity into a prepared statement by column
 * position. readEntity and readKey read rows back from a cursor, starting at a given offset.
 * Column positions are fixed by createTable, bindValues, both readEntity overloads and Properties,
 * so all four must change together. After an insert, updateKeyAfterInsert copies the new row id
 * into the entity. attachEntity hands the stored session to each entity the DAO attaches.
 */
package sk.belvifen.casnik.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.model.User;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import de.greenrobot.dao.internal.DaoConfig;

public class UzivateliaDao extends AbstractDao<User, Long> {
    public static final String TABLENAME = "UZIVATELIA";
    /**
     * Kept so that attachEntity can give the same session to every attached entity.
     */
    private DaoSession daoSession;

    public UzivateliaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is false the statement has no guard, and SQLite raises an error if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' declared INTEGER PRIMARY KEY becomes an alias of the SQLite rowid, so the rowid an
        // insert returns is the entity's id.
        db.execSQL("CREATE TABLE " + constraint + "'UZIVATELIA' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PIN' TEXT," + // 1: pin
                "'MENO' TEXT," + // 2: meno
                "'PRAVO_NA_ZMENU_PARAMETROV' INTEGER," + // 3: pravo_na_zmenu_parametrov
                "'PRAVO_NA_DOUCTOVANIE' INTEGER);"); // 4: pravo_na_douctovanie
    }

    @Override
    protected void attachEntity(User entity) {
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // The statement is reused, and null fields below are simply not bound. Without clearing, a
        // null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns a new rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter 2 is the PIN column and is filled from getName; readEntity reads it back
        // through setName, so the pairing round-trips.
        String pin = entity.getName();
        if (pin != null) {
            stmt.bindString(2, pin);
        }
 
        String meno = entity.getLogin();
        if (meno != null) {
            stmt.bindString(3, meno);
        }
 
        Boolean pravo_na_zmenu_parametrov = entity.getEnabled();
        if (pravo_na_zmenu_parametrov != null) {
            // Booleans are stored as integers: true binds 1, false binds 0, and null leaves the
            // column NULL.
            stmt.bindLong(4, pravo_na_zmenu_parametrov ? 1L: 0L);
        }
 
        Boolean pravo_na_douctovanie = entity.getAdmin();
        if (pravo_na_douctovanie != null) {
            stmt.bindLong(5, pravo_na_douctovanie ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+0 through offset+4, so a cursor with other columns in front
        // only needs the right offset. SQL NULL becomes null, and any non-zero short becomes true,
        // for example 1 gives true and 0 gives false.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pin
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // meno
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // pravo_na_zmenu_parametrov
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // pravo_na_douctovanie
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field mapping as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnabled(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setAdmin(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so the same offset as readEntity
        // applies.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the rowid into the entity so later updates and deletes can find the row, and
        // returns the same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * The first Property argument is the column's position and the fourth marks the primary key;
     * positions 0 to 4 must match createTable and bindValues.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pin = new Property(1, String.class, "pin", false, "PIN");
        public final static Property Meno = new Property(2, String.class, "meno", false, "MENO");
        public final static Property Pravo_na_zmenu_parametrov = new Property(3, Boolean.class, "pravo_na_zmenu_parametrov", false, "PRAVO_NA_ZMENU_PARAMETROV");
        public final static Property Pravo_na_douctovanie = new Property(4, Boolean.class, "pravo_na_douctovanie", false, "PRAVO_NA_DOUCTOVANIE");
    }

}
