/*
 * Lists the Accounts that ReceiptStore holds for a key, with a lazily filled cache that is cleared
 * after every write. removeItem keeps the Account, its position and the Movements loaded under its
 * alias before deleting it. restoreItem inserts these again and returns the position to show.
 */
package adapter;

import android.content.Context;

import app.model.Account;
import app.model.Movement;

import java.util.List;

import store.ItemLoader;
import store.ReceiptStore;

public class SingleListAdapter extends ListAdapter2<Account> {

  private final Context context;

  private final String key;

  private int removedPosition = -1;

  private Account removedItem;

  private List<Movement> removedChildren;

  List<Account> cache;

  public SingleListAdapter(Context context, String key) {
    this.context = context;
    this.key = key;
    loadItems();
  }

  private List<Account> loadItems() {
    if (cache == null) {
      cache = ReceiptStore.loadAll(context, key);
    }
    return cache;
  }

  private void clearCache() {
    cache = null;
  }

  @Override public int size2() {
    return loadItems().size();
  }

  /**
   * Only one removal is remembered; a second call overwrites the first snapshot.
   */
  @Override public void removeItem(int index) {
    removedItem = loadItems().remove(index);
    removedPosition = index;
    removedChildren = ItemLoader.loadByKey(context, removedItem.getIdAlias());

    ReceiptStore.delete(context, removedItem);

    clearCache();
  }

  @Override public int restoreItem() {
    if (removedItem != null) {
      // Example: removed at 4 with 3 items left gives 3, the end of the list. Returns -1 when
      // nothing is pending.
      int pos = removedPosition >= 0 && removedPosition < loadItems().size() ? removedPosition : loadItems().size();
      ReceiptStore.insert(context, removedItem);
      ItemLoader.updateAll(context, removedChildren);

      clearCache();

      removedItem = null;
      removedPosition = -1;
      return pos;
    }
    return -1;
  }

  @Override public Account getItem(int position) {
    if (position < 0 || position >= size2()) {
      throw new IndexOutOfBoundsException("index = " + position);
    }

    return loadItems().get(position);
  }
}
