/*
 * Implements ServiceContext by delegating runInTransaction to the wrapped DaldenorDatabase and
 * returning whatever that call returns. The class adds no state or logic of its own.
 */
package db;

import java.util.concurrent.Callable;

import sk.belvifen.daldenor.architecture.framework.database.DaldenorDatabase;
import usecase.ServiceContext;

/**
 * Runs a fiscal use case's work in one transaction of the local journal.
 */
public class DaldenorDatabaseServiceImpl implements ServiceContext {

    private final DaldenorDatabase database;

    public DaldenorDatabaseServiceImpl(DaldenorDatabase database) {
        this.database = database;
    }

    @Override
    public <T> T runInTransaction(Callable<T> callable) {
        return database.runInTransaction(callable);
    }
}
