/*
 * Checks the greenDAO database the app opens at startup and the upgrade of an old schema. The
 * first test reads the application's session: schema version 12, thirteen empty DAOs, an account
 * written and reloaded with caches cleared, the logcat logger and one default preference. The
 * second test writes a version 1 database by raw SQL and opens it through DatabaseHelper, which
 * must bring it to version 12. It then checks that the old rows survive, that the DBVERSION table
 * is gone and that columns of the newer schema accept writes.
 */
package sk.belvifen.casnik;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import app.database.DaoMaster;
import app.database.DaoSession;
import app.database.upgrade.DatabaseHelper;
import app.model.Account;
import app.model.TouchOperation;
import app.model.User;
import app.model.UserKey;
import loggers.LogcatLogger;
import logging.LoggerProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startupOpensSchema12DatabaseWithLoggingAndDefaults() {
        DaoSession session = app.getDaoSession();
        assertEquals(12, session.getDatabase().getVersion());
        assertEquals(13, session.getAllDaos().size());
        for (de.greenrobot.dao.AbstractDao<?, ?> dao : session.getAllDaos()) {
            // The table name is the assertion message, so a failure names which table was not
            // empty at startup.
            assertEquals(dao.getTablename(), 0, dao.count());
        }

        // The id is null so insert assigns it. The test expects the eighth argument, 3, back from
        // getCreatorId, and "H" back from getPaymentMethod.
        Account bill = new Account(null, 7L, new Date(5000), "T1", "pri okne", 12.5, 1, 3L, null, false, "H");
        session.getUctyDao().insert(bill);
        // clearDaoCaches empties greenDAO's identity scope, so load builds a new object from the
        // SQLite row. This checks the column mapping, including a Date stored and read back as
        // 5000 ms.
        session.clearDaoCaches();
        Account read = session.getUctyDao().load(bill.getIdAlias());
        assertEquals("T1", read.getCode());
        assertEquals(new Date(5000), read.getCreatedAt());
        assertEquals(Long.valueOf(3), read.getCreatorId());
        assertEquals("H", read.getPaymentMethod());

        assertTrue(LoggerProvider.getLogger() instanceof LogcatLogger);
        // The default is present on a fresh start, so startup itself must write it into the
        // preferences file.
        assertEquals("100", app.getSharedPreferences("MK_CASNIK_SHARED_PREFS", Context.MODE_PRIVATE)
                .getString("pref_display_receipts_grid_height_percentage", null));
    }

    @Test
    public void schema1DatabaseIsUpgradedStepByStep() {
        // The file is opened directly, without DatabaseHelper, so no upgrade runs while the old
        // schema is written.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old-db"), null);
        old.execSQL("CREATE TABLE 'UCTY_KODY' ('_id' INTEGER PRIMARY KEY ,'KODSTOLA' TEXT,'POPIS' TEXT,'PRIESTOR' TEXT,'CASTPRIESTORU' TEXT,'FARBA' TEXT,'POZICIAX' TEXT,'POZICIAY' TEXT,'VELKOSTX' TEXT,'VELKOSTY' TEXT,'TVAR' INTEGER);");
        old.execSQL("CREATE TABLE 'UCTY_PRIESTORY' ('_id' INTEGER PRIMARY KEY ,'KODPRIESTORU' TEXT NOT NULL UNIQUE ,'POPIS' TEXT,'FARBA' TEXT);");
        old.execSQL("CREATE TABLE 'DOTYK_OPERACIE' ('POPIS' TEXT PRIMARY KEY NOT NULL ,'KLAVESNICA' TEXT,'PRIESTOR' TEXT,'ALWAYS_USE_CONST_KEY' INTEGER);");
        old.execSQL("CREATE TABLE 'UZIV_KLAVESNICE' ('_id' INTEGER PRIMARY KEY ,'KOD' TEXT,'POPIS' TEXT,'POCET_X' INTEGER,'POCET_Y' INTEGER,'KLAVESY' TEXT);");
        old.execSQL("CREATE TABLE 'SORTIMENTY' ('_id' INTEGER PRIMARY KEY ,'SORTIMENT' TEXT,'POPIS' TEXT);");
        old.execSQL("CREATE TABLE 'JEDALNY_LISTOK_KODY' ('_id' INTEGER PRIMARY KEY ,'KOD' TEXT,'POPIS' TEXT);");
        old.execSQL("CREATE TABLE 'JEDALNY_LISTOK' ('_id' INTEGER PRIMARY KEY ,'PLU' INTEGER,'KOD' TEXT);");
        old.execSQL("CREATE TABLE 'CENNIK_REST' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ,'PLU' INTEGER UNIQUE ,'NAZOV' TEXT NOT NULL ,'nazov_ascii' TEXT NOT NULL ,'MJ' TEXT,'CENA' REAL,'SORTIMENT' TEXT,'POPISNAPOLOZKA' INTEGER);");
        old.execSQL("CREATE TABLE 'UZIVATELIA' ('_id' INTEGER PRIMARY KEY ,'PIN' TEXT,'MENO' TEXT,'PRAVO_NA_ZMENU_PARAMETROV' INTEGER);");
        old.execSQL("CREATE TABLE 'UCTY' ('_id' INTEGER PRIMARY KEY ,'server_id' INTEGER,'VYTVORENIE' INTEGER,'KODSTOLA' TEXT,'POZNAMKA' TEXT,'CENASDPH' REAL,'stav_uctu' INTEGER);");
        old.execSQL("CREATE TABLE 'UCTY_POHYBY' ('_id' INTEGER PRIMARY KEY ,'ucet_id' INTEGER,'master_id' INTEGER,'server_id' INTEGER,'server_ucet_id' INTEGER,'PORCISLO' INTEGER,'fk_plu' INTEGER,'NAZOV' TEXT,'POCET' REAL,'MJ' TEXT,'CENAMJ' REAL,'CENASPOLU' REAL,'stav_polozky' INTEGER,'koef_typ' TEXT,'koef_nazov' TEXT,'koef_mnozstvo' REAL,'koef_ceny' REAL,'zlava_hodnota' REAL,'zlava_typ' TEXT);");
        // DBVERSION belongs to the version 1 layout; after the upgrade the query below expects it
        // to be gone.
        old.execSQL("CREATE TABLE 'DBVERSION' ('VERSION' INTEGER PRIMARY KEY);");
        // The last column holds 1, yet the upgraded user reads getAdmin as FALSE, so this old
        // value is not carried into the admin flag.
        old.execSQL("INSERT INTO UZIVATELIA (_id, PIN, MENO, PRAVO_NA_ZMENU_PARAMETROV) VALUES (4, 'MTIzNCBK', 'Jana', 1)");
        old.execSQL("INSERT INTO UCTY_POHYBY (_id, ucet_id, NAZOV) VALUES (9, 1, 'Kava')");
        // setVersion sets SQLite's user_version, which SQLiteOpenHelper compares with the helper's
        // version to choose onUpgrade from 1.
        old.setVersion(1);
        old.close();

        // getWritableDatabase opens the file and runs the upgrade before returning.
        SQLiteDatabase db = new DatabaseHelper(app, "old-db", null).getWritableDatabase();
        assertEquals(12, db.getVersion());
        Cursor dbVersion = db.rawQuery("SELECT name FROM sqlite_master WHERE name = 'DBVERSION'", null);
        // moveToFirst returns false when sqlite_master has no row of that name, so the table was
        // dropped.
        assertFalse(dbVersion.moveToFirst());
        dbVersion.close();

        DaoSession session = new DaoMaster(db).newSession();
        User user = session.getUzivateliaDao().load(4L);
        assertEquals("Jana", user.getLogin());
        assertEquals(Boolean.FALSE, user.getAdmin());
        assertEquals("Kava", session.getUctyPohybyDao().loadAll().get(0).getName());
        // The movement row keeps its name and its _id of 9, now read through getLocalId.
        assertEquals(Long.valueOf(9), session.getUctyPohybyDao().loadAll().get(0).getLocalId());

        // These inserts fill values the version 1 tables have no columns for: the account's two
        // extra values and payment method "K", the keyboard's 60 and 1, and the operation's area
        // list and "S1".
        session.getUctyDao().insert(new Account(null, null, new Date(), "T2", "", 0d, 1, 4L, 8L, true, "K"));
        session.getUzivKlavesniceDao().insert(new UserKey(null, "K1", "Bar", 4, 5, "", 60, 1));
        session.getDotykOperacieDao().insert(new TouchOperation("Bar", "K1", "A", true, ";A;", "S1"));
        // loadAll raises an SQL error if these tables were not created by the upgrade; the results
        // themselves are not used.
        session.getPopisTextDao().loadAll();
        session.getAdresarDao().loadAll();
        // Clearing caches makes the three assertions read the new columns back from SQLite rather
        // than from the objects just inserted.
        session.clearDaoCaches();
        assertEquals("K", session.getUctyDao().loadAll().get(0).getPaymentMethod());
        assertEquals(60, session.getUzivKlavesniceDao().loadAll().get(0).getColumn());
        assertEquals("S1", session.getDotykOperacieDao().load("Bar").getExtra());
    }
}
