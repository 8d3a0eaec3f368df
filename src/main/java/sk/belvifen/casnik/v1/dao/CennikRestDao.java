/*
 * Maps price list entries between the CENNIK_REST SQLite table and PriceList objects for the
 * greenDAO base class. createTable defines eleven columns with three indexes. bindValues fills an
 * insert or update statement from an entity, the readEntity pair builds or refreshes an entity
 * from a cursor row, and updateKeyAfterInsert stores the generated id. All of them share one
 * column order: Properties ordinal n is cursor column offset+n and statement parameter n+1. Values
 * are placed by that position, whatever the entity getter is called.
 */
package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.internal.DaoConfig;

import app.database.DaoSession;

import app.model.PriceList;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/** DAO for table "CENNIK_REST". */
public class CennikRestDao extends AbstractDao<PriceList, Long> {

    public static final String TABLENAME = "CENNIK_REST";

    /** Properties of entity PriceList. */
    public static class Properties {
        /**
         * The ordinals must stay in step with createTable and with the bind and read positions.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Plu = new Property(1, Long.class, "plu", false, "PLU");
        public final static Property Nazov = new Property(2, String.class, "nazov", false, "NAZOV");
        public final static Property Nazov_ascii = new Property(3, String.class, "nazov_ascii", false, "nazov_ascii");
        public final static Property Mj = new Property(4, String.class, "mj", false, "MJ");
        public final static Property Cena = new Property(5, Double.class, "cena", false, "CENA");
        public final static Property Sortiment = new Property(6, String.class, "sortiment", false, "SORTIMENT");
        public final static Property Popisnapolozka = new Property(7, Boolean.class, "popisnapolozka", false, "POPISNAPOLOZKA");
        public final static Property Popistextid = new Property(8, Long.class, "popistextid", false, "POPISTEXTID");
        public final static Property Ulozenie = new Property(9, String.class, "ulozenie", false, "ULOZENIE");
        /**
         * This is a primitive boolean, matching the NOT NULL ZAPORNE column, unlike the nullable
         * Boolean at ordinal 7.
         */
        public final static Property Zaporne = new Property(10, boolean.class, "zaporne", false, "ZAPORNE");
    }

    /**
     * The session handed to each entity in attachEntity.
     */
    private DaoSession daoSession;

    public CennikRestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, running this against an existing schema skips the table and indexes
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows. PLU is UNIQUE, so
        // inserting a second row with the same non-null PLU fails. The three NOT NULL columns are
        // the ones that bindValues and readEntity treat as always present.
        db.execSQL("CREATE TABLE " + constraint + "'CENNIK_REST' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PLU' INTEGER UNIQUE ," + // 1: plu
                "'NAZOV' TEXT NOT NULL ," + // 2: nazov
                "'nazov_ascii' TEXT NOT NULL ," + // 3: nazov_ascii
                "'MJ' TEXT," + // 4: mj
                "'CENA' REAL," + // 5: cena
                "'SORTIMENT' TEXT," + // 6: sortiment
                "'POPISNAPOLOZKA' INTEGER," + // 7: popisnapolozka
                "'POPISTEXTID' INTEGER," + // 8: popistextid
                "'ULOZENIE' TEXT," + // 9: ulozenie
                "'ZAPORNE' INTEGER NOT NULL );"); // 10: zaporne
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CENNIK_REST__id" +
                " ON CENNIK_REST (_id);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CENNIK_REST_PLU" +
                " ON CENNIK_REST (PLU);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CENNIK_REST_SORTIMENT" +
                " ON CENNIK_REST (SORTIMENT);");
    }
    
    @Override
    protected void attachEntity(PriceList entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PriceList entity) {
        // The statement is reused, so it is cleared first. Nullable values left unbound are then
        // written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long idAlias = entity.getIdAlias();
        if (idAlias != null) {
            stmt.bindLong(2, idAlias);
        }
        // Parameters 3 and 4 go to NOT NULL columns and are bound without a null check.
        // SQLiteStatement.bindString rejects a null argument, so both getters must return a value.
        stmt.bindString(3, entity.getCode());
        stmt.bindString(4, entity.getName());
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(5, shortName);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(6, price);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(7, note);
        }
 
        Boolean taxable = entity.getTaxable();
        if (taxable != null) {
            // Booleans are stored as integers, 1 for true and 0 for false, and a null Boolean
            // stays NULL.
            stmt.bindLong(8, taxable ? 1L: 0L);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(9, groupId);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(10, comment);
        }
        // This value is always bound because the column is NOT NULL; for example, isActive false
        // writes 0.
        stmt.bindLong(11, entity.isActive() ? 1L: 0L);
    }

    @Override
    public Long getKey(PriceList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public PriceList readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+10. Columns 2, 3 and 10 skip the isNull check
        // because the schema forbids NULL there. A stored boolean reads as true for any non-zero
        // short.
        PriceList entity = new PriceList(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idAlias
            cursor.getString(offset + 2), // code
            cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shortName
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // note
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // taxable
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // groupId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // comment
            cursor.getShort(offset + 10) != 0 // active
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PriceList entity, int offset) {
        // Refreshes an existing object in place using the same positions; for example, CENA at
        // offset+5 becomes the price.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdAlias(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCode(cursor.getString(offset + 2));
        entity.setName(cursor.getString(offset + 3));
        entity.setShortName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setNote(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTaxable(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setGroupId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setComment(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setActive(cursor.getShort(offset + 10) != 0);
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key column, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override    
    protected Long updateKeyAfterInsert(PriceList entity, long rowId) {
        // The _id column is the row id, so the returned rowId becomes the entity's id.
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
