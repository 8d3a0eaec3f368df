/*
 * Stateless singleton migration whose apply hands the database to SchemaManager's static helper
 * access$200; the private constructor leaves the shared instance as the only one.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

final class VersionThreeMigration implements SchemaManager.Migration {
    private static final VersionThreeMigration INSTANCE = new VersionThreeMigration();

    private VersionThreeMigration() {
    }

    public static SchemaManager.Migration getInstance() {
        return INSTANCE;
    }

    @Override
    public void apply(SQLiteDatabase db) {
        SchemaManager.access$200(db);
    }
}
