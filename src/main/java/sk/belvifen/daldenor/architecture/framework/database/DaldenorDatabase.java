/*
 * Room database exposing ReceiptDao and DailyClosureDaoBase. It is built once through getInstance
 * and that instance is shared by every caller. It allows queries on the main thread and upgrades
 * older schemas through the listed migrations, each of which adds one column to the doklady table.
 */
package sk.belvifen.daldenor.architecture.framework.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.closure.DailyClosureDaoBase;
import app.closure.ReceiptDao;

public abstract class DaldenorDatabase extends RoomDatabase {

    /**
     * volatile so a thread passing the unlocked null check sees a fully built instance.
     */
    private static volatile DaldenorDatabase instance;

    public static DaldenorDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DaldenorDatabase.class) {
                if (instance == null) {
                    // Building with the application context keeps the singleton from holding on to
                    // an Activity.
                    RoomDatabase.Builder<DaldenorDatabase> databaseBuilder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            DaldenorDatabase.class,
                            "daldenor_database"
                    );

                    instance = databaseBuilder
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATIONS)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract ReceiptDao receiptDao();
    public abstract DailyClosureDaoBase dailyClosureDao();

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite requires a default for a NOT NULL column added to a table that already has
            // rows; existing rows get an empty string here and 0.0 in the next migration.
            database.execSQL("ALTER TABLE doklady" +
                    " ADD COLUMN `vklad_vyber_priznak` TEXT NOT NULL DEFAULT ''"
            );
        }
    };
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE doklady" +
                    " ADD COLUMN `minc_zaokruhlenie` REAL NOT NULL DEFAULT 0.0000000000000000"
            );
        }
    };

    /**
     * Room chains these, so a version 2 database runs MIGRATION_2_3 and then MIGRATION_3_4.
     */
    static final Migration[] MIGRATIONS = new Migration[]{
            MIGRATION_2_3,
            MIGRATION_3_4
    };
}
