/*
 * Renames the expandable adapter callbacks: the default methods forward each library callback to
 * this interface's method, so implementers write getGroupType, getChildType, hasChildren and
 * canExpandGroup instead.
 */
package r4;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter of groups and their children, under the names its adapters use.
 */
public interface ExpandableItemAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemAdapter<GVH, CVH> {

    int getGroupType(int groupPosition);

    int getChildType(int groupPosition, int childPosition);

    /**
     * Whether the group can be expanded or collapsed by a tap.
     */
    boolean hasChildren(GVH holder, int groupPosition, int x, int y, boolean expand);

    /**
     * Whether the group starts expanded.
     */
    boolean canExpandGroup(int groupPosition);

    @Override
    default int getGroupItemViewType(int groupPosition) {
        return getGroupType(groupPosition);
    }

    @Override
    default int getChildItemViewType(int groupPosition, int childPosition) {
        return getChildType(groupPosition, childPosition);
    }

    @Override
    default boolean onCheckCanExpandOrCollapseGroup(GVH holder, int groupPosition, int x, int y, boolean expand) {
        // Tap coordinates and the expand flag pass through unchanged, so hasChildren can decide by
        // where the tap landed.
        return hasChildren(holder, groupPosition, x, y, expand);
    }

    @Override
    default boolean getInitialGroupExpandedState(int groupPosition) {
        return canExpandGroup(groupPosition);
    }

    @Override
    default boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        // The two-argument expand and collapse hooks forward to the three-argument ones with a
        // null payload, so only those need overriding.
        return onHookGroupExpand(groupPosition, fromUser, null);
    }

    @Override
    default boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        return onHookGroupCollapse(groupPosition, fromUser, null);
    }
}
