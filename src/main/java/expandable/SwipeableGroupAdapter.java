/*
 * Renames the swipe callbacks of ExpandableSwipeableItemAdapter: each default method forwards one
 * library callback to an abstract method that implementors write instead. Reaction types come from
 * the two SwipeFlags methods, swipe starts go to onGroupSwiped and onChildSwiped, and background
 * calls go to the two background setters.
 */
package expandable;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;

/**
 * An adapter of groups and children that can be swiped away, under the names its adapters use.
 */
public interface SwipeableGroupAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends ExpandableSwipeableItemAdapter<GVH, CVH> {

    int getGroupSwipeFlags(GVH holder, int groupPosition, int x, int y);

    int getChildSwipeFlags(CVH holder, int groupPosition, int childPosition, int x, int y);

    void onGroupSwiped(GVH holder, int groupPosition);

    void onChildSwiped(CVH holder, int groupPosition, int childPosition);

    /**
     * Background of a swiped child row.
     */
    void setGroupBackground(CVH holder, int groupPosition, int childPosition, int type);

    /**
     * Background of a swiped group row.
     */
    void setChildBackground(GVH holder, int groupPosition, int type);

    @Override
    default int onGetGroupItemSwipeReactionType(GVH holder, int groupPosition, int x, int y) {
        // The returned value becomes the library's reaction type for a swipe that starts at x, y
        // within the row.
        return getGroupSwipeFlags(holder, groupPosition, x, y);
    }

    @Override
    default int onGetChildItemSwipeReactionType(CVH holder, int groupPosition, int childPosition, int x, int y) {
        return getChildSwipeFlags(holder, groupPosition, childPosition, x, y);
    }

    @Override
    default void onSwipeGroupItemStarted(GVH holder, int groupPosition) {
        onGroupSwiped(holder, groupPosition);
    }

    @Override
    default void onSwipeChildItemStarted(CVH holder, int groupPosition, int childPosition) {
        onChildSwiped(holder, groupPosition, childPosition);
    }

    @Override
    default void onSetGroupItemSwipeBackground(GVH holder, int groupPosition, int type) {
        // A group row's background call reaches setChildBackground, which takes the group holder,
        // and a child row's call reaches setGroupBackground, which takes the child holder;
        // implementors should go by the parameters, not the names.
        setChildBackground(holder, groupPosition, type);
    }

    @Override
    default void onSetChildItemSwipeBackground(CVH holder, int groupPosition, int childPosition, int type) {
        setGroupBackground(holder, groupPosition, childPosition, type);
    }
}
