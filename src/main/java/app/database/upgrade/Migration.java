/*
 * Contract for one schema upgrade step, chained back to the step before it.
 */
package app.database.upgrade;

import android.database.sqlite.SQLiteDatabase;

public interface Migration {
    int migrate(SQLiteDatabase db, int version);

    Migration getPrevious();

    int getFromVersion();
}
