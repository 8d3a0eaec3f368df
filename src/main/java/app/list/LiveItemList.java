/*
 * Abstract ListSource whose items arrive as observable LiveData, with the count supplied by
 * subclasses.
 */
package app.list;

import androidx.lifecycle.LiveData;

import java.util.List;

import common.ResultTag;
import app.listing.ListSource;

public abstract class LiveItemList<T extends ResultTag> implements ListSource<T> {
    @Override
    public abstract LiveData<List<T>> getItems();

    @Override
    public abstract int getCount();
}
