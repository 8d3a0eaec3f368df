/*
 * Keeps only the DBVERSION table name, a static dropTable helper and a one-column Properties.
 * Every entity-mapping override throws AbstractMethodError, so an instance cannot read, write or
 * key entities. The protected constructor passes a null config and a null session.
 */
package sk.belvifen.casnik.v1.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

public class DBVersionDao extends AbstractDao<Object, Long> {

    public static final String TABLENAME = "DBVERSION";

    protected DBVersionDao() {
        super(null, null);
    }


    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS 'DBVERSION'. Without it, SQLite
        // raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected Object readEntity(Cursor cursor, int offset) {
        // No entity type is mapped for this table, so any row read through the DAO fails at once.
        throw new AbstractMethodError();
    }

    @Override
    protected void readEntity(Cursor cursor, Object entity, int offset) {
        throw new AbstractMethodError();
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        throw new AbstractMethodError();
    }

    @Override
    protected Long updateKeyAfterInsert(Object entity, long rowId) {
        throw new AbstractMethodError();
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Object entity) {
        throw new AbstractMethodError();
    }

    @Override
    protected Long getKey(Object entity) {
        throw new AbstractMethodError();
    }

    @Override
    protected boolean isEntityUpdateable() {
        throw new AbstractMethodError();
    }
    /**
     * Column properties of the DBVERSION table.
     */
    public static class Properties {
        /**
         * VERSION is both the table's only listed column and its primary key.
         */
        public final static Property Version = new Property(0, Long.class, "version", true, "VERSION");
    }
}
