package usecase;

import java.util.concurrent.Callable;

/**
 * Runs a use case's work as one unit, such as one database transaction.
 */
public interface ServiceContext {

    <T> T runInTransaction(Callable<T> callable);
}
