/*
 * Sets up the local SQLite schema for thirteen greenDAO DAO classes at schema version 12.
 * createAllTables creates each DAO's table, and the constructor registers the same classes so the
 * base class builds one DaoConfig per DAO for newSession to hand to a DaoSession. DaoOpenHelper
 * runs createAllTables when Android first creates the database file.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import sk.belvifen.casnik.v1.dao.AdresarDao;
import sk.belvifen.casnik.v1.dao.CennikRestDao;
import sk.belvifen.casnik.v1.dao.DotykOperacieDao;
import sk.belvifen.casnik.v1.dao.JedalnyListokDao;
import sk.belvifen.casnik.v1.dao.JedalnyListokKodyDao;
import sk.belvifen.casnik.v1.dao.PopisTextDao;
import sk.belvifen.casnik.v1.dao.SortimentyDao;
import sk.belvifen.casnik.v1.dao.UctyDao;
import sk.belvifen.casnik.v1.dao.UctyKodyDao;
import sk.belvifen.casnik.v1.dao.UctyPohybyDao;
import sk.belvifen.casnik.v1.dao.UctyPriestoryDao;
import sk.belvifen.casnik.v1.dao.UzivKlavesniceDao;
import sk.belvifen.casnik.dao.UzivateliaDao;

import de.greenrobot.dao.AbstractDaoMaster;

import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each call creates one DAO's table. With ifNotExists true an existing table is kept; with
        // false it makes the statement fail. A new DAO must be listed here and in the constructor.
        UctyKodyDao.createTable(db, ifNotExists);
        UctyPriestoryDao.createTable(db, ifNotExists);
        DotykOperacieDao.createTable(db, ifNotExists);
        UzivKlavesniceDao.createTable(db, ifNotExists);
        SortimentyDao.createTable(db, ifNotExists);
        JedalnyListokKodyDao.createTable(db, ifNotExists);
        JedalnyListokDao.createTable(db, ifNotExists);
        CennikRestDao.createTable(db, ifNotExists);
        UzivateliaDao.createTable(db, ifNotExists);
        UctyDao.createTable(db, ifNotExists);
        UctyPohybyDao.createTable(db, ifNotExists);
        PopisTextDao.createTable(db, ifNotExists);
        AdresarDao.createTable(db, ifNotExists);
    }

    /** Registers all DAO classes of the schema. */
    public DaoMaster(SQLiteDatabase db) {
        // The second argument is the schema version kept by the base class, and it must match the
        // helper's version and its log line.
        super(db, 12);
        registerDaoClass(UctyKodyDao.class);
        registerDaoClass(UctyPriestoryDao.class);
        registerDaoClass(DotykOperacieDao.class);
        registerDaoClass(UzivKlavesniceDao.class);
        registerDaoClass(SortimentyDao.class);
        registerDaoClass(JedalnyListokKodyDao.class);
        registerDaoClass(JedalnyListokDao.class);
        registerDaoClass(CennikRestDao.class);
        registerDaoClass(UzivateliaDao.class);
        registerDaoClass(UctyDao.class);
        registerDaoClass(UctyPohybyDao.class);
        registerDaoClass(PopisTextDao.class);
        registerDaoClass(AdresarDao.class);
    }

    /** Create a session. */
    public DaoSession newSession() {
        // The Session scope gives the new session its own entity cache, so loading the same key
        // twice there yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Database helper that creates all tables on first use. */
    public abstract static class DaoOpenHelper extends SQLiteOpenHelper {
        /**
         * SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored version is
         * lower. onUpgrade is left abstract here, so subclasses must supply it.
         */
        public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 12);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version 12");
            // false is passed because onCreate runs only for a fresh database that has none of
            // these tables.
            DaoMaster.createAllTables(db, false);
        }
    }
}
