/*
 * Declares the Room database with its five DAO accessors, the schema migrations from version 1 to
 * 3, and a cache that hands out one built database per name. getInstance prefixes the requested
 * name with "MK_" and builds the database through Room only on the first request for that key,
 * registering both migrations so an older file is upgraded step by step to version 3. The CREATE
 * statements in the migrations must match, text for text, the version 3 schema that the concrete
 * subclass creates and validates on open.
 */
package sk.belvifen.mk_database.architecture.framework.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.KeyboardUserDao;
import app.dao.LinkDao;
import app.dao.RecordDao;
import app.dao.SortimentDao;
import app.dao.TouchOperationDao;

import java.util.HashMap;
import java.util.Map;

public abstract class MkDatabase extends RoomDatabase {

    /**
     * Maps the prefixed database name to its built instance; entries are added in getInstance and
     * never removed, so each name keeps one instance for the life of the process.
     */
    private static final Map<String, MkDatabase> instances = new HashMap<>();

    /**
     * Migrácia databáze zo verzie 1 na verziu 2.
     * <p>
     * Pridaná tabuľka linky.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(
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
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            /*
               CREATE TABLE stock_documents
             */
            database.execSQL("CREATE TABLE IF NOT EXISTS `stock_documents` (" +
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

            // code is nullable but defaults to '', so two documents inserted without a code both
            // get '' and the second violates this unique index.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_documents_code` ON `stock_documents` " +
                                     "(`code`)");

            // server_id is NOT NULL with DEFAULT 0, so under this unique index only one document
            // can keep the default 0 at a time.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_documents_server_id` ON `stock_documents` " +
                                     "(`server_id`)");

            /*
               CREATE TABLE stock_document_items
             */

            database.execSQL("CREATE TABLE IF NOT EXISTS `stock_document_items` (" +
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

            // Same rule as for documents: only one item row can hold server_id 0, and items are
            // not tied to documents by any foreign key.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_document_items_server_id` ON `stock_document_items` " +
                                     "(`server_id`)");
        }
    };

    /**
     * Room picks migrations by their start and end versions, so opening a version 1 file runs
     * MIGRATION_1_2 and then MIGRATION_2_3, while a version 2 file runs only the second.
     */
    static final Migration[] MIGRATIONS = {
            MIGRATION_1_2,
            MIGRATION_2_3 };

    /**
     * @param context Android context
     * @param dbName Názov databáze
     * @return Vráti Singleton pre persistent databázu
     */
    public static MkDatabase getInstance(Context context, String dbName) {
        // The key is both the map key and the file name given to Room; for example dbName "shop"
        // gives the key and database name "MK_shop".
        final String KEY = "MK_" + dbName;
        // The first check runs without the lock for the common case; the second, inside the lock,
        // stops two threads that both saw a missing key from building two instances.
        if (!instances.containsKey(KEY)) {
            synchronized (MkDatabase.class) {
                if (!instances.containsKey(KEY)) {
                    // The application context is passed so the cached database does not hold on to
                    // the caller's own context; a later call with a different context gets the
                    // instance built first.
                    instances.put(KEY, Room.databaseBuilder(context.getApplicationContext(),
                                             MkDatabase.class,
                                             KEY)
                                          .addMigrations(MIGRATIONS)
                                          .build());
                }
            }
        }
        return instances.get(KEY);
    }

    /**
     * Each accessor is implemented in MkDatabase_Impl, which creates its DAO on first call and
     * returns the same object afterwards.
     */
    public abstract TouchOperationDao touchOperationDao();

    public abstract RecordDao recordDao();

    public abstract LinkDao linkDao();

    public abstract SortimentDao sortimentDao();

    public abstract KeyboardUserDao keyboardUserDao();
}
