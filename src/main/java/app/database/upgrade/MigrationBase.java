/*
 * prepare hands a database older than this step's from-version to the previous step first; with no
 * previous step, or with version 5 against from-version 5, nothing runs.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

/**
 * Common part of the schema steps: before a step runs, the steps before it bring an older
 * database up to the step's starting version.
 */
public abstract class MigrationBase implements Migration {

    protected void prepare(SQLiteDatabase db, int version) {
        Migration previous = getPrevious();
        if (previous != null && version < getFromVersion()) {
            previous.migrate(db, version);
        }
    }
}
