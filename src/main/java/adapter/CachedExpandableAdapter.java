/*
 * Shows an owner's Movement items as groups, where each group's children are the Movements linked
 * to it. Group lists are cached lazily and the cache is cleared after every write, while children
 * are fetched again on each access. Every change is written straight to ItemLoader. The adapter
 * holds one undo record at a time, either for the last removed child or the last expanded group,
 * because each of removeChild and expandGroup clears the other's record. undoLastMove restores
 * that record and returns an IdMapper packed position.
 */
package adapter;

import android.content.Context;

import app.model.Movement;

import java.util.List;

import expandable.IdMapper;
import store.ItemLoader;
import store.ReceiptStore;
import util.MathUtils;

public class CachedExpandableAdapter extends GroupAdapter<Movement, Movement> {

  private final Context context;

  /**
   * Owner whose items become the groups; it is also passed to ReceiptStore.refresh after item
   * edits.
   */
  private final long ownerId;

  /**
   * Together with expandedGroup and expandedChildren, this forms the undo record for expandGroup;
   * -1 means no position was recorded.
   */
  private int expandedGroupPosition = -1;

  private Movement expandedGroup;

  /**
   * Children captured before the group was deleted; restoreExpandedGroup writes them back with
   * updateAll.
   */
  private List<Movement> expandedChildren;

  // Id of the group the moved child was removed from
  private long movedChildId = -1;

  /**
   * Index the removed child had within its group, or -1 when none is pending.
   */
  private int movedChildPosition = -1;

  /**
   * The removed child itself; while it is non-null, undoLastMove can restore it once no group
   * record is pending.
   */
  private Movement movedChild;

  /**
   * Cached group list; null means stale, and the next loadItems call fills it again.
   */
  List<Movement> cache;

  public CachedExpandableAdapter(Context context, long ownerId) {
    this.context = context;
    this.ownerId = ownerId;
    // Fills the cache at construction so the first reads need no load.
    loadItems();
  }

  private List<Movement> loadItems() {
    if (cache == null) {
      cache = ItemLoader.loadByOwner(context, ownerId);
    }
    return cache;
  }

  private List<Movement> getChildrenAt(int groupPosition) {
    return getChildrenOf(getGroupItem(groupPosition));
  }

  private List<Movement> getChildrenOf(Movement item) {
    // Children are never cached, so every caller re-queries the linked items.
    return item.findLinked(context);
  }

  private void clearCache() {
    cache = null;
  }

  /**
   * Searches the cached groups for the one whose local id equals movedChildId. If none matches, it
   * returns NO_EXPANDABLE_POSITION and keeps the record. Otherwise it sets the child's master id
   * to that group, writes the child, clears the record and packs the group and child positions.
   */
  private long restoreMovedChild() {

    int foundPosition = -1;
    Movement foundItem = null;
    for (int i = 0; i < loadItems().size(); i++) {
      if (loadItems().get(i).getLocalId() == movedChildId) {
        foundPosition = i;
        foundItem = loadItems().get(foundPosition);
        break;
      }
    }
    if (foundItem == null) {
      return IdMapper.NO_EXPANDABLE_POSITION;
    }
    Movement updated = ItemLoader.findById(context, movedChildId);
    // The saved index is reused only while it is still in range; otherwise the child goes at the
    // end. Example: saved index 3 in a group now holding 2 children gives 2.
    int index = movedChildPosition >= 0 && movedChildPosition < getChildrenOf(updated).size()
      ? movedChildPosition : getChildrenAt(foundPosition).size();
    movedChild.setMasterId(updated.getLocalId());
    ItemLoader.update(context, movedChild);

    // Cleared after the write so the next read reloads the groups with the restored link.
    clearCache();

    movedChildId = -1;
    movedChildPosition = -1;
    movedChild = null;

    return IdMapper.pack(foundPosition, index);
  }

  private long restoreExpandedGroup() {
    // Example: saved position 5 with 3 groups left gives 3, the end of the list.
    int index = expandedGroupPosition >= 0 && expandedGroupPosition < loadItems().size()
      ? expandedGroupPosition : loadItems().size();

    ItemLoader.update(context, expandedGroup);
    ItemLoader.updateAll(context, expandedChildren);

    clearCache();

    expandedGroup = null;
    expandedGroupPosition = -1;
    return IdMapper.packGroup(index);
  }

  @Override public int getChildCount(int groupPosition) {
    return getChildrenAt(groupPosition).size();
  }

  @Override public int getGroupCount() {
    return loadItems().size();
  }

  /**
   * Records the child, the id of its group and the child's index, then deletes the child.
   */
  @Override public void removeChild(int groupPosition, int childPosition) {
    movedChild = getChildrenAt(groupPosition).remove(childPosition);
    // The group is remembered by id rather than by position, so restore finds it even if groups
    // have shifted.
    movedChildId = getGroupItem(groupPosition).getLocalId();
    movedChildPosition = childPosition;

    ItemLoader.delete(context, movedChild);

    clearCache();

    // Drops the restore data of a previous expandGroup call.
    expandedGroup = null;
    expandedChildren = null;
    expandedGroupPosition = -1;
  }

  @Override public int expandGroup(int groupPosition) {
    // Children and group are captured before anything is deleted, because after clearLinks they
    // can no longer be reached through the group.
    expandedChildren = getChildrenAt(groupPosition);
    expandedGroup = loadItems().get(groupPosition);
    expandedGroupPosition = groupPosition;

    ItemLoader.clearLinks(context, expandedGroup.getLocalId());
    ItemLoader.delete(context, expandedGroup);

    clearCache();

    // Drops the restore data of a previous removeChild call.
    movedChild = null;
    movedChildId = -1;
    movedChildPosition = -1;

    // Counts the children plus one for the group itself; for example, 3 children give 4.
    return expandedChildren.size() + 1;
  }

  @Override public long undoLastMove() {
    // The group record is checked first; because each move clears the other's record, at most one
    // is normally set.
    if (expandedGroup != null) {
      return restoreExpandedGroup();
    }
    if (movedChild != null) {
      return restoreMovedChild();
    }
    return IdMapper.NO_EXPANDABLE_POSITION;
  }

  @Override public void setChildItem(int groupPosition, Movement updated) {
    // Checked here so that an invalid position is reported with the caller's position.
    if (groupPosition < 0 || groupPosition >= getGroupCount()) {
      throw new IndexOutOfBoundsException("groupPosition = " + groupPosition);
    }

    // Links the child to the group at that position, then persists it and refreshes the owner's
    // receipt data.
    updated.setMasterId(getGroupItem(groupPosition).getLocalId());
    ItemLoader.update(context, updated);

    ReceiptStore.refresh(context, ownerId);

    clearCache();
  }

  @Override public void setGroupItem(int groupPosition, Movement updated) {
    if (groupPosition < 0 || groupPosition > getGroupCount()) {
      throw new IndexOutOfBoundsException("groupPosition = " + groupPosition);
    }
    if (updated == null) {
      throw new NullPointerException("Item passed in adapter is null");
    }

    // The position is only validated; the item is persisted as given.
    ItemLoader.update(context, updated);
    ReceiptStore.refresh(context, ownerId);

    clearCache();
  }

  @Override public Movement getChildItem(int groupPosition, int childPosition) {
    if (groupPosition < 0 || groupPosition >= getGroupCount()) {
      throw new IndexOutOfBoundsException("groupPosition = " + groupPosition);
    }
    // The list is fetched once so that the bounds check and the get use the same list.
    List<Movement> items = getChildrenAt(groupPosition);
    if (childPosition < 0 || childPosition >= items.size()) {
      throw new IndexOutOfBoundsException("childPosition = " + childPosition);
    }
    return items.get(childPosition);
  }

  @Override public Movement getGroupItem(int groupPosition) {
    if (groupPosition < 0 || groupPosition >= getGroupCount()) {
      throw new IndexOutOfBoundsException("groupPosition = " + groupPosition);
    }
    return loadItems().get(groupPosition);
  }

  /**
   * Deletes the owner's items that are not of kind 1 and have no quantity.
   */
  public void removeInvalidItems() {
    // Loads the owner's items by key; a null result returns without touching the cache.
    List<Movement> items = ItemLoader.loadByKey(context, ownerId);
    if (items == null) {
      return;
    }
    for (Movement item : items) {
      if (item.getKind() == 1) {
        continue;
      }
      if (MathUtils.isSet(item.getQuantity())) {
        continue;
      }
      ItemLoader.delete(context, item);
    }
    // Cleared once after the loop, so reads reload the groups after all deletions.
    clearCache();
  }
}
