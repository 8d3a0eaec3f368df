/*
 * Maps customer address records between the ADRESAR SQLite table and Adresar objects for the
 * greenDAO base class. createTable builds the seven-column table and its indexes. bindValues
 * writes an entity into an insert or update statement, the two readEntity methods build or refresh
 * an entity from a cursor row, and updateKeyAfterInsert copies the new row id back. All of these
 * share one column order: Properties ordinal n is cursor column offset+n and statement parameter
 * n+1.
 */
package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.internal.DaoConfig;

import app.database.DaoSession;

import app.model.Adresar;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/** DAO for table "ADRESAR". */
public class AdresarDao extends AbstractDao<Adresar, Long> {

    public static final String TABLENAME = "ADRESAR";

    /** Properties of entity Adresar. */
    public static class Properties {
        /**
         * The ordinals must match the column order in createTable and the bind and read positions
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, Long.class, "serverId", false, "serverId");
        public final static Property Nazov1 = new Property(2, String.class, "Nazov1", false, "NAZOV1");
        public final static Property Nazov1_ASCII = new Property(3, String.class, "Nazov1_ASCII", false, "Nazov1_ASCII");
        public final static Property Nazov2 = new Property(4, String.class, "Nazov2", false, "NAZOV2");
        public final static Property Nazov2_ASCII = new Property(5, String.class, "Nazov2_ASCII", false, "Nazov2_ASCII");
        public final static Property ZakaznickaKarta = new Property(6, String.class, "zakaznickaKarta", false, "ZAKAZNICKA_KARTA");
    }

    /**
     * Kept so that attachEntity can hand it to each entity.
     */
    private DaoSession daoSession;

    public AdresarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, the table and index statements are skipped when those objects already
        // exist, instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id declared as INTEGER PRIMARY KEY is SQLite's row id, so an insert with no bound id
        // gets a generated value.
        db.execSQL("CREATE TABLE " + constraint + "'ADRESAR' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'serverId' INTEGER," + // 1: idAlias
                "'NAZOV1' TEXT," + // 2: name1
                "'Nazov1_ASCII' TEXT," + // 3: name1Ascii
                "'NAZOV2' TEXT," + // 4: name2
                "'Nazov2_ASCII' TEXT," + // 5: name2Ascii
                "'ZAKAZNICKA_KARTA' TEXT);"); // 6: customerCard
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ADRESAR__id" +
                " ON ADRESAR (_id);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_ADRESAR_ZAKAZNICKA_KARTA" +
                " ON ADRESAR (ZAKAZNICKA_KARTA);");
    }

    @Override
    protected void attachEntity(Adresar entity) {
        // The base class registers the entity first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Adresar entity) {
        // The statement is reused, so it is cleared first. Any column whose getter returns null
        // then stays unbound and is written as NULL, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, one above the property ordinal.
            stmt.bindLong(1, id);
        }
 
        Long idAlias = entity.getIdAlias();
        if (idAlias != null) {
            stmt.bindLong(2, idAlias);
        }
 
        String name1 = entity.getName1();
        if (name1 != null) {
            stmt.bindString(3, name1);
        }
 
        String name1Ascii = entity.getName1Ascii();
        if (name1Ascii != null) {
            stmt.bindString(4, name1Ascii);
        }
 
        String name2 = entity.getName2();
        if (name2 != null) {
            stmt.bindString(5, name2);
        }
 
        String name2Ascii = entity.getName2Ascii();
        if (name2Ascii != null) {
            stmt.bindString(6, name2Ascii);
        }
 
        String customerCard = entity.getCustomerCard();
        if (customerCard != null) {
            stmt.bindString(7, customerCard);
        }
    }

    @Override
    public Long getKey(Adresar entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Adresar readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this table's first column sits. For example, offset 3
        // reads the id from column 3 and the card from column 9. Each column is checked with
        // isNull so that SQL NULL becomes Java null instead of 0.
        Adresar entity = new Adresar(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idAlias
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name1Ascii
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name2Ascii
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // customerCard
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Adresar entity, int offset) {
        // Refreshes an existing object field by field, using the same column layout.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdAlias(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName1Ascii(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName2Ascii(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomerCard(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key column, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override    
    protected Long updateKeyAfterInsert(Adresar entity, long rowId) {
        // For this table the SQLite row id is the _id value, so it becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be changed in place, as
        // updateKeyAfterInsert does.
        return true;
    }

}
