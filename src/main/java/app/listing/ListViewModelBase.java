/*
 * Holds a ListSource and the LiveData it returned once at construction; getItems hands back that
 * same instance every time.
 */
package app.listing;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract class ListViewModelBase<D extends common.ResultTag> {
    private final ListSource<D> source;
    private LiveData<List<D>> items;

    protected ListViewModelBase(ListSource<D> source) {
        this.source = source;
        this.items = source.getItems();
    }

    public LiveData<List<D>> getItems() {
        return items;
    }
}
