/*
 * Supplies a list as observable LiveData together with an item count.
 */
package app.listing;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ListSource<T> {

    LiveData<List<T>> getItems();
    int getCount();
}
