/*
 * Lists one table's rows, observed through the DAO, as items of type C.
 */
package base;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Data source of one Room table: its rows, observed, are the list items (each entity is its own
 * list item).
 */
public abstract class BasePresenter<C, E extends C> {
    private final BaseDao<E> dao;
    private final Object config;
    private LiveData<List<C>> items;

    protected BasePresenter(BaseDao<E> dao, Object config) {
        this.dao = dao;
        this.config = config;
    }

    @SuppressWarnings("unchecked")
    public LiveData<List<C>> getItems() {
        // The LiveData is taken on the first call and reused, so all callers share one source.
        if (items == null) {
            items = (LiveData<List<C>>) (LiveData<?>) dao.observeAll();
        }
        return items;
    }

    public int getCount() {
        List<C> items = getItems().getValue();
        // Before the LiveData holds a value, as when nothing observes it yet, the count is 0.
        return items == null ? 0 : items.size();
    }
}
