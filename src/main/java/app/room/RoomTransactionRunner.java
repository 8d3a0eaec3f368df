/*
 * Implements ServiceContext by passing each callable to Room's runInTransaction. The callable's
 * database work commits or rolls back as one transaction, and its result is returned.
 */
package app.room;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import usecase.ServiceContext;

public class RoomTransactionRunner implements ServiceContext {
    private final RoomDatabase database;

    public RoomTransactionRunner(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public <T> T runInTransaction(Callable<T> callable) {
        return database.runInTransaction(callable);
    }
}
