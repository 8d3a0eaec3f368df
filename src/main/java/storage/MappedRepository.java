/*
 * Wraps a list source so that each list it emits passes through the mapper's mapAll; the count
 * comes from the source unchanged.
 */
package storage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.List;

import app.listing.ListSource;
import mapping.ListMapper;

/**
 * A list source seen through a mapper: the stored rows are mapped to the values the app uses.
 */
public class MappedRepository<T, E> implements ListSource<T> {

    private final ListSource<E> source;
    private final ListMapper<T, E> mapper;

    public MappedRepository(ListSource<E> source, ListMapper<T, E> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public LiveData<List<T>> getItems() {
        // Each call builds a new mapped LiveData over the source's LiveData, and the mapping runs
        // again on every emission.
        return Transformations.map(source.getItems(), mapper::mapAll);
    }

    @Override
    public int getCount() {
        return source.getCount();
    }
}
