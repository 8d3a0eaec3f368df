/*
 * Stateless singleton migration whose apply hands the database to SchemaManager's static helper
 * access$100; the private constructor leaves the shared instance as the only one.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

final class VersionTwoMigration implements SchemaManager.Migration {
    private static final VersionTwoMigration INSTANCE = new VersionTwoMigration();

    private VersionTwoMigration() {
    }

    public static SchemaManager.Migration getInstance() {
        return INSTANCE;
    }

    @Override
    public void apply(SQLiteDatabase db) {
        SchemaManager.access$100(db);
    }
}
