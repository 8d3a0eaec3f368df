package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import app.database.DaoSession;
import app.model.Total;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps Total rows of UCTY, the bills; server_id holds the bill id on the server.
 */
public class UctyDao extends AbstractDao<Total, Long> {

    public static final String TABLENAME = "UCTY";

    /**
     * Properties of entity Total with their column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Server_id = new Property(1, Long.class, "server_id", false, "server_id");
        public final static Property Vytvorenie = new Property(2, Date.class, "vytvorenie", false, "VYTVORENIE");
        public final static Property Kodstola = new Property(3, String.class, "kodstola", false, "KODSTOLA");
        public final static Property Poznamka = new Property(4, String.class, "poznamka", false, "POZNAMKA");
        public final static Property Cenasdph = new Property(5, Double.class, "cenasdph", false, "CENASDPH");
        public final static Property Stav_uctu = new Property(6, Integer.class, "stav_uctu", false, "stav_uctu");
        public final static Property Casnik_id = new Property(7, Long.class, "casnik_id", false, "casnik_id");
        public final static Property Firma_id = new Property(8, Long.class, "firma_id", false, "firma_id");
        public final static Property Firma_id_changed = new Property(9, boolean.class, "firma_id_changed", false, "firma_id_changed");
        public final static Property SposobUhrady = new Property(10, String.class, "sposobUhrady", false, "sposob_uhrady");
    }

    private DaoSession daoSession;

    public UctyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'UCTY' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'server_id' INTEGER," + // 1: server_id
                "'VYTVORENIE' INTEGER," + // 2: vytvorenie
                "'KODSTOLA' TEXT," + // 3: kodstola
                "'POZNAMKA' TEXT," + // 4: poznamka
                "'CENASDPH' REAL," + // 5: cenasdph
                "'stav_uctu' INTEGER," + // 6: stav_uctu
                "'casnik_id' INTEGER," + // 7: casnik_id
                "'firma_id' INTEGER," + // 8: firma_id
                "'firma_id_changed' INTEGER NOT NULL ," + // 9: firma_id_changed
                "'sposob_uhrady' TEXT NOT NULL DEFAULT 'H' );");  // 10: sposobUhrady
    }

    @Override
    protected void attachEntity(Total entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Total entity) {
        stmt.clearBindings();

        Long id = entity.getIdAlias();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long server_id = entity.getId();
        if (server_id != null) {
            stmt.bindLong(2, server_id);
        }

        Date vytvorenie = entity.getCreatedAt();
        if (vytvorenie != null) {
            stmt.bindLong(3, vytvorenie.getTime());
        }

        String kodstola = entity.getCode();
        if (kodstola != null) {
            stmt.bindString(4, kodstola);
        }

        String poznamka = entity.getNote();
        if (poznamka != null) {
            stmt.bindString(5, poznamka);
        }

        Double cenasdph = entity.getPriceWithVat();
        if (cenasdph != null) {
            stmt.bindDouble(6, cenasdph);
        }

        Integer stav_uctu = entity.getType();
        if (stav_uctu != null) {
            stmt.bindLong(7, stav_uctu);
        }

        Long casnik_id = entity.getCreatorId();
        if (casnik_id != null) {
            stmt.bindLong(8, casnik_id);
        }

        Long firma_id = entity.getCompanyId();
        if (firma_id != null) {
            stmt.bindLong(9, firma_id);
        }

        stmt.bindLong(10, entity.isArchived() ? 1L: 0L);

        stmt.bindString(11, entity.getPaymentMethod());
    }

    @Override
    public Long getKey(Total entity) {
        if(entity != null) {
            return entity.getIdAlias();
        } else {
            return null;
        }
    }

    @Override
    public Total readEntity(Cursor cursor, int offset) {
        Total entity = new Total(
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // server_id
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // vytvorenie
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // kodstola
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // poznamka
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // cenasdph
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // stav_uctu
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // casnik_id
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // firma_id
            cursor.getShort(offset + 9) != 0, // firma_id_changed
            cursor.getString(offset + 10) // sposobUhrady
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Total entity, int offset) {
        entity.setIdAlias(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCreatedAt(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNote(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPriceWithVat(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreatorId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCompanyId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setArchived(cursor.getShort(offset + 9) != 0);
        entity.setPaymentMethod(cursor.getString(offset + 10));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected Long updateKeyAfterInsert(Total entity, long rowId) {
        entity.setIdAlias(rowId);
        return rowId;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
