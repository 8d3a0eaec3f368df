package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.model.Area;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * Maps Area rows of UCTY_PRIESTORY; KODPRIESTORU is the only required column besides the key.
 */
public class UctyPriestoryDao extends AbstractDao<Area, Long> {

    public static final String TABLENAME = "UCTY_PRIESTORY";

    /**
     * Properties of entity Area with their column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, so it binds at statement parameter 2 in d.
         */
        public final static Property Kodpriestoru = new Property(1, String.class, "kodpriestoru", false, "KODPRIESTORU");
        public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
        public final static Property Farba = new Property(3, String.class, "farba", false, "FARBA");
        public final static Property Casnici = new Property(4, String.class, "casnici", false, "CASNICI");
    }

    private DaoSession session;

    public UctyPriestoryDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without AUTOINCREMENT, an unbound _id lets SQLite pick a row id, but ids of deleted rows
        // may be reused.
        db.execSQL("CREATE TABLE " + constraint + "'UCTY_PRIESTORY' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KODPRIESTORU' TEXT NOT NULL UNIQUE ," + // 1: kodpriestoru
                "'POPIS' TEXT," + // 2: popis
                "'FARBA' TEXT," + // 3: farba
                "'CASNICI' TEXT);"); // 4: casnici
    }

    /**
     * Attaches the session to the entity.
     */
    @Override
    protected void attachEntity(Area entity) {
        super.attachEntity(entity);
        entity.attachSession(session);
    }

    /**
     * Binds the entity's values to the statement.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Area entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because the column is NOT NULL; getName() returning null
        // makes this call fail before the insert.
        stmt.bindString(2, entity.getName());

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }

        String idlist = entity.getIdList();
        if (idlist != null) {
            stmt.bindString(5, idlist);
        }
    }

    /**
     * Returns the entity's key, or null for a null entity.
     */
    @Override
    public Long getKey(Area entity) {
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
    public Area readEntity(Cursor cursor, int offset) {
        Area entity = new Area(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // kodpriestoru
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // popis
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // farba
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // casnici
        );
        return entity;
    }

    /**
     * Fills the given entity from the cursor, starting at the given column offset.
     */
    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read unguarded for the same NOT NULL reason as in G.
        entity.setName(cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * Reads the key from the cursor at the given column offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Stores the row id assigned on insert as the entity's key.
     */
    @Override
    protected Long updateKeyAfterInsert(Area entity, long rowId) {
        // Keeps the in-memory entity keyed by the row id SQLite assigned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
