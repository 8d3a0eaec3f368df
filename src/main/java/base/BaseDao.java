/*
 * Abstract DAO contract that BasePresenter reads through observeAll; subclasses supply the
 * queries.
 */
package base;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Room DAO of one table of MkDatabase: writes a row (a clashing id replaces it), observes all rows
 * and empties the table.
 */
public abstract class BaseDao<T> {

    public abstract long upsert(T entity);

    public abstract LiveData<List<T>> observeAll();

    public abstract int deleteAll();
}
