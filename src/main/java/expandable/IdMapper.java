/*
 * Extends the advrecyclerview expandable item manager and exposes its packed-position helpers and
 * state calls under extra names. The static methods convert between group or child indices and one
 * packed long. The instance methods convert between packed and flat positions, save state, toggle
 * groups and forward change notices.
 */
package expandable;

import android.os.Parcelable;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

/**
 * Maps the flat rows of an expandable list to packed group and child positions, under the names
 * its callers use.
 */
public class IdMapper extends RecyclerViewExpandableItemManager {

    public IdMapper(Parcelable savedState) {
        super(savedState);
    }

    /**
     * idOf and pack are identical, and so are idOfGroup and packGroup, and getGroupPosition and
     * groupPosition.
     */
    public static long idOf(int group, int child) {
        return getPackedPositionForChild(group, child);
    }

    public static long pack(int group, int child) {
        return getPackedPositionForChild(group, child);
    }

    public static long idOfGroup(int group) {
        return getPackedPositionForGroup(group);
    }

    public static long packGroup(int group) {
        return getPackedPositionForGroup(group);
    }

    public static int getGroupPosition(long packedPosition) {
        return getPackedPositionGroup(packedPosition);
    }

    public static int groupPosition(long packedPosition) {
        return getPackedPositionGroup(packedPosition);
    }

    /**
     * The child index, -1 when the position is a group's.
     */
    public static int childPosition(long packedPosition) {
        return getPackedPositionChild(packedPosition);
    }

    /**
     * A flat position depends on which groups are expanded, so the result holds only until the
     * next expand or collapse.
     */
    public int positionOf(long packedPosition) {
        return getFlatPosition(packedPosition);
    }

    public long getPackedPosition(int flatPosition) {
        return getExpandablePosition(flatPosition);
    }

    public Parcelable saveState() {
        return getSavedState();
    }

    public void toggleGroup(int group) {
        if (isGroupExpanded(group)) {
            collapseGroup(group);
        } else {
            expandGroup(group);
        }
    }

    public void notifyGroupInserted(int group) {
        notifyGroupItemInserted(group);
    }

    /**
     * The group's former children are gone; its current ones are taken from the adapter.
     */
    public void notifyChildrenRemoved(int group, int count) {
        // Removal is reported first for count children, then insertion for the adapter's current
        // count, so count must be the number of children before the change.
        notifyChildItemRangeRemoved(group, 0, count);
        notifyChildItemRangeInserted(group, 0, getChildCount(group));
    }
}
