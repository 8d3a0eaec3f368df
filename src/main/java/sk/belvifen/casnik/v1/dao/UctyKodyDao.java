/*
 * Stores and reads the rows of the UCTY_KODY table for greenDAO. createTable builds the eleven
 * columns, bindValues writes an AccountCode into an insert or update statement, and the two
 * readEntity methods turn a cursor row back into one. All three depend on one column order: the
 * ordinal of each entry in Properties. A column that is added or moved must therefore change the
 * table SQL, the bind indices and the cursor offsets together. The session passed to the
 * constructor is kept so that each entity can be attached to it.
 */
package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.model.AccountCode;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps AccountCode rows of UCTY_KODY, the tables of each area (PRIESTOR).
 */
public class UctyKodyDao extends AbstractDao<AccountCode, Long> {

    /**
     * Must match the table name quoted inside createTable's SQL.
     */
    public static final String TABLENAME = "UCTY_KODY";

    /**
     * Properties of entity AccountCode with their column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It is the offset readEntity adds to the cursor
         * position, and one less than the bind index used in bindValues; Id is the key and maps to
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Kodstola = new Property(1, String.class, "kodstola", false, "KODSTOLA");
        public final static Property Popis = new Property(2, String.class, "popis", false, "POPIS");
        public final static Property Priestor = new Property(3, String.class, "priestor", false, "PRIESTOR");
        public final static Property Castpriestoru = new Property(4, String.class, "castpriestoru", false, "CASTPRIESTORU");
        public final static Property Farba = new Property(5, String.class, "farba", false, "FARBA");
        public final static Property Poziciax = new Property(6, String.class, "poziciax", false, "POZICIAX");
        public final static Property Poziciay = new Property(7, String.class, "poziciay", false, "POZICIAY");
        public final static Property Velkostx = new Property(8, String.class, "velkostx", false, "VELKOSTX");
        public final static Property Velkosty = new Property(9, String.class, "velkosty", false, "VELKOSTY");
        /**
         * Tvar is the only numeric column besides the key: it is bound with bindLong and read back
         * with getInt.
         */
        public final static Property Tvar = new Property(10, Integer.class, "tvar", false, "TVAR");
    }

    /**
     * Kept for attachEntity; the superclass also receives it through the constructor.
     */
    private DaoSession daoSession;

    public UctyKodyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'UCTY_KODY' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KODSTOLA' TEXT," + // 1: kodstola
                "'POPIS' TEXT," + // 2: popis
                "'PRIESTOR' TEXT," + // 3: priestor
                "'CASTPRIESTORU' TEXT," + // 4: castpriestoru
                "'FARBA' TEXT," + // 5: farba
                "'POZICIAX' TEXT," + // 6: poziciax
                "'POZICIAY' TEXT," + // 7: poziciay
                "'VELKOSTX' TEXT," + // 8: velkostx
                "'VELKOSTY' TEXT," + // 9: velkosty
                "'TVAR' INTEGER);");  // 10: tvar
    }

    @Override
    protected void attachEntity(AccountCode entity) {
        super.attachEntity(entity);
        // Hands the entity the session it came through, after the superclass hook has run.
        entity.attach(daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AccountCode entity) {
        // The statement is reused between calls, so clearing first makes every parameter left
        // unbound below NULL instead of a value left from the previous entity.
        stmt.clearBindings();

        // Bind index is the column ordinal plus one, because SQLite parameters count from 1; a
        // null id stays unbound, so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String kodstola = entity.getCode();
        if (kodstola != null) {
            stmt.bindString(2, kodstola);
        }

        String popis = entity.getName();
        if (popis != null) {
            stmt.bindString(3, popis);
        }

        String priestor = entity.getCategory();
        if (priestor != null) {
            stmt.bindString(4, priestor);
        }

        String castpriestoru = entity.getSymbol();
        if (castpriestoru != null) {
            stmt.bindString(5, castpriestoru);
        }

        String farba = entity.getRemark();
        if (farba != null) {
            stmt.bindString(6, farba);
        }

        String poziciax = entity.getLabel();
        if (poziciax != null) {
            stmt.bindString(7, poziciax);
        }

        String poziciay = entity.getTag();
        if (poziciay != null) {
            stmt.bindString(8, poziciay);
        }

        String velkostx = entity.getHint();
        if (velkostx != null) {
            stmt.bindString(9, velkostx);
        }

        String velkosty = entity.getFooter();
        if (velkosty != null) {
            stmt.bindString(10, velkosty);
        }

        Integer tvar = entity.getSortOrder();
        if (tvar != null) {
            // The Integer widens to long for bindLong.
            stmt.bindLong(11, tvar);
        }
    }

    @Override
    public Long getKey(AccountCode entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public AccountCode readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. Each isNull check keeps
        // SQL NULL as Java null instead of the 0 that getLong and getInt return for NULL.
        AccountCode entity = new AccountCode(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // kodstola
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // popis
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // priestor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // castpriestoru
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // farba
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // poziciax
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // poziciay
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // velkostx
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // velkosty
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // tvar
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccountCode entity, int offset) {
        // Same offsets as the reading above, but it overwrites the fields of an entity the caller
        // already holds instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSymbol(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLabel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHint(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFooter(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSortOrder(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the offset; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected Long updateKeyAfterInsert(AccountCode entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so a newly inserted AccountCode
        // carries its key from then on; for an INTEGER PRIMARY KEY column the row id is the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
