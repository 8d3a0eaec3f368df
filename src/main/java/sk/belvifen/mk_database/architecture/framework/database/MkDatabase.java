package sk.belvifen.mk_database.architecture.framework.database;

import android.content.Context;

import androidx.room.g_2;
import androidx.room.h_2;

import app.dao.KeyboardUserDao;
import app.dao.LinkDao;
import app.dao.RecordDao;
import app.dao.SortimentDao;
import app.dao.TouchOperationDao;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one shared database object per name for the whole process, built lazily by getInstance and
 * reused for every later call with the same name.
 */
public abstract class MkDatabase extends h_2 {

    /**
     * Keyed by "MK_" plus the caller's name. Entries are only ever added, never removed, so each
     * instance lives as long as the process.
     */
    private static final Map<String, MkDatabase> instances = new HashMap<>();

    /**
     * Migrácia databáze zo verzie 1 na verziu 2.
     * <p>
     * Pridaná tabuľka linky.
     */
    static final e1.a_2 MIGRATION_1_2 = new e1.a_2(1, 2) {
        @Override
        public void a(g1.b_2 database) {
            database.k(
                    "CREATE TABLE IF NOT EXISTS `linky` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`linka` TEXT NOT NULL, " +
                            "`popis` TEXT NOT NULL" +
                            ")");
        }
    };

    /**
     * Migrácia databázy zo verzie 2 na verziu 3.
     * <p>
     * Pridané tabuľky:
     * <p>
     * stock_documents
     * <p>
     * stock_document_items
     */
    static final e1.a_2 MIGRATION_2_3 = new e1.a_2(2, 3) {
        @Override
        public void a(g1.b_2 database) {

            /*
               CREATE TABLE stock_documents
             */
            database.k("CREATE TABLE IF NOT EXISTS `stock_documents` (" +
                                     "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                     "`server_id` INTEGER NOT NULL DEFAULT 0, " +
                                     "`code` TEXT DEFAULT '', " +
                                     "`type` INTEGER NOT NULL, " +
                                     "`address_book_id` INTEGER DEFAULT NULL, " +
                                     "`branch_id` INTEGER DEFAULT NULL, " +
                                     "`delivery_date` INTEGER DEFAULT NULL, " +
                                     "`line` TEXT DEFAULT NULL, " +
                                     "`note` TEXT DEFAULT NULL, " +
                                     "`note_long` TEXT DEFAULT NULL" +
                                     ")");

            database.k("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_documents_code` ON `stock_documents` " +
                                     "(`code`)");

            database.k("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_documents_server_id` ON `stock_documents` " +
                                     "(`server_id`)");

            /*
               CREATE TABLE stock_document_items
             */

            database.k("CREATE TABLE IF NOT EXISTS `stock_document_items` (" +
                                     "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                     "`server_id` INTEGER NOT NULL DEFAULT 0, " +
                                     "`document_id` INTEGER NOT NULL, " +
                                     "`ordering_number` INTEGER NOT NULL DEFAULT 0, " +
                                     "`plu` INTEGER NOT NULL DEFAULT 0, " +
                                     "`name` TEXT NOT NULL DEFAULT '', " +
                                     "`unit` TEXT NOT NULL DEFAULT '', " +
                                     "`count_required` REAL NOT NULL DEFAULT 0.0000000000000000, " +
                                     "`count_ready` REAL NOT NULL DEFAULT 0.0000000000000000, " +
                                     "`count_added` REAL NOT NULL DEFAULT 0.0000000000000000" +
                                     ")");

            database.k("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_document_items_server_id` ON `stock_document_items` " +
                                     "(`server_id`)");
        }
    };

    /**
     * Chain of version steps; a version 1 file runs both steps in order to reach version 3. Any
     * new version needs a step added here.
     */
    static final e1.a_2[] MIGRATIONS = {
            MIGRATION_1_2,
            MIGRATION_2_3 };

    /**
     * @param context Android context
     * @param dbName Názov databáze
     * @return Vráti Singleton pre persistent databázu
     */
    public static MkDatabase getInstance(Context context, String dbName) {
        // The file name is prefixed too, so "shop" opens the file "MK_shop", not "shop".
        final String KEY = "MK_" + dbName;
        // Check, lock, then check again, so concurrent first calls build only one instance. The
        // second check inside the lock stops a second build.
        if (!instances.containsKey(KEY)) {
            synchronized (MkDatabase.class) {
                if (!instances.containsKey(KEY)) {
                    // Uses the application context so the cached instance does not hold on to a
                    // short-lived context such as an Activity.
                    instances.put(KEY, g_2.a(context.getApplicationContext(),
                                             MkDatabase.class,
                                             KEY)
                                          .a(MIGRATIONS)
                                          .b());
                }
            }
        }
        return instances.get(KEY);
    }

    public abstract TouchOperationDao touchOperationDao();

    public abstract RecordDao recordDao();

    public abstract LinkDao linkDao();

    public abstract SortimentDao sortimentDao();

    public abstract KeyboardUserDao keyboardUserDao();
}
