/*
 * Stateless singleton migration whose apply hands the database to SchemaManager's static helper
 * access$000; the private constructor leaves the shared instance as the only one.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

final class VersionOneMigration implements SchemaManager.Migration {
    private static final VersionOneMigration INSTANCE = new VersionOneMigration();

    private VersionOneMigration() {
    }

    public static SchemaManager.Migration getInstance() {
        return INSTANCE;
    }

    @Override
    public void apply(SQLiteDatabase db) {
        SchemaManager.access$000(db);
    }
}
