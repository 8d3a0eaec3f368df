/*
 * Binds a two-level list of Movement rows to a RecyclerView: group rows come from the
 * GroupAdapter's group items and child rows from its child items. IdMapper converts between packed
 * group/child positions and the flat adapter positions RecyclerView uses. Clicks and long clicks
 * on group rows are turned into group positions and passed to the SelectionTracker, whose listener
 * redraws the affected row through refreshItemAt. A left or right swipe creates a GroupSwipeAction
 * or ChildSwipeAction; its perform step changes the data source and notifies the removed row, and
 * its finish step reports to the DetailListener. One expanded group is kept as a packed id in
 * expandedId, set by a long click and cleared by clearExpanded or collapseAll.
 */
package app.account;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;

import app.ui.account.DetailChildViewHolder;
import app.ui.account.DetailGroupViewHolder;
import app.ui.account.SelectionTracker;
import app.model.Movement;

import adapter.GroupAdapter;

import java.util.ArrayList;
import java.util.List;

import action.SwipeAction;
import action.SwipeActionBase;
import expandable.IdMapper;
import expandable.SwipeableGroupAdapter;
import widget.ExpandableAdapter;
import widget.ViewHolderUtils;

import sk.belvifen.casnik.R;

/**
 * The group rows use DetailChildViewHolder and the child rows use DetailGroupViewHolder, as the
 * generic parameters and both create methods show, so any change to one side must keep this
 * pairing.
 */
public class AccountDetailAdapter
        extends ExpandableAdapter<DetailChildViewHolder, DetailGroupViewHolder>
        implements SwipeableGroupAdapter<DetailChildViewHolder, DetailGroupViewHolder> {

    private final Context context;
    /**
     * Every notifyItem call in this class first goes through this mapper, so the index given to
     * RecyclerView is a flat row position and not a group position.
     */
    private final IdMapper idMapper;
    /**
     * Not final because setDataSource can replace it; a null source passed there is ignored and
     * this one is kept.
     */
    private GroupAdapter<Movement, Movement> dataSource;
    /**
     * Positions stored in the tracker are group positions, as handleClick, handleLongClick and the
     * swipe action pass them.
     */
    private SelectionTracker selection;
    /**
     * May be null; every callback site checks it before calling.
     */
    private DetailListener detailListener;
    /**
     * Starts at RecyclerView.NO_ID (-1L), so no group is marked expanded.
     */
    private long expandedId = RecyclerView.NO_ID;

    /**
     * Created once in the constructor and attached to every group row on each bind.
     */
    private final View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    /**
     * onItemSwiped receives in its first argument the flat row position the group had before
     * removal, because GroupSwipeAction passes its itemId field there.
     */
    public interface DetailListener {

        void onItemClick(View view);

        void onItemSwiped(int groupPosition, Movement item, boolean changeExpanded);

        void onItemDelete(int groupPosition, int childPosition, Movement item);

        void onItemLongClick(View view, int groupPosition);
    }

    public AccountDetailAdapter(
            Context context,
            GroupAdapter<Movement, Movement> dataSource,
            IdMapper mapper,
            SelectionTracker selectionTracker
    ) {
        this.context = context;
        this.dataSource = dataSource;
        this.idMapper = mapper;
        this.selection = selectionTracker;

        // Done in the constructor because RecyclerView refuses this change once the adapter has
        // observers; the stable ids are the Movement local ids from getGroupId and getChildId.
        setHasStableIds(true);

        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view);
            }
        };
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return handleLongClick(view);
            }
        };
        // When a selection is active and the changed position is not selected, that item's sum
        // price is set to null before the row is redrawn; outside an active selection the row is
        // only redrawn.
        selection.setSelectionListener(new SelectionTracker.SelectionListener() {
            @Override
            public void onItemStateChanged(int positionStart) {
                if (selection.isSelectionActive() && !selection.isSelected(positionStart)) {
                    Movement item = getItem(positionStart);
                    item.setSumPrice(null);
                }
                refreshItemAt(positionStart);
            }
        });
    }

    @Override
    public DetailGroupViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Child rows use the simple layout and show only a name, set in onBindChildViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_row_ucet_detail_simple, parent, false);
        return new DetailGroupViewHolder(view);
    }

    @Override
    public DetailChildViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_row_ucet_detail, parent, false);
        return new DetailChildViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(DetailChildViewHolder holder, int groupPosition, int viewType) {
        // Group position is used directly with the data source here, not a flat position.
        Movement item = getItem(groupPosition);

        holder.bind(context, item);
        holder.setSelected(selection.isSelected(groupPosition));

        // getExpandedPosition returns NO_POSITION when nothing is expanded, and no real group
        // position equals it, so every row then shows collapsed.
        if (getExpandedPosition() == groupPosition) {
            holder.showExpanded();
        } else {
            holder.showCollapsed();
        }
        // An active item gets a summary; an inactive item that is available gets the available
        // state; when neither holds, neither method runs.
        if (item.isActive()) {
            holder.showSummary(context, item.getTotalWithVat(), item.getQuantity(), item.getUnit());
        } else if (item.isAvailable(context)) {
            holder.showAvailable();
        }
        // Listeners are reattached on each bind, and only group rows receive them, which is what
        // lets handleLongClick cast to DetailChildViewHolder.
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setOnLongClickListener(longClickListener);
    }

    @Override
    public void onBindChildViewHolder(DetailGroupViewHolder holder, int groupPosition,
                                      int childPosition, int viewType) {
        Movement movement = dataSource.getChildItem(groupPosition, childPosition);
        holder.setName(movement.getName());
    }

    private void handleClick(View v) {
        // getAdapterPosition gives a flat position, or NO_POSITION while the row is being laid out
        // or removed; the flat position is then mapped to a packed position and reduced to its
        // group.
        int position = ViewHolderUtils.findViewHolder(v).getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int groupPosition = IdMapper.getGroupPosition(idMapper.getPackedPosition(position));

        selection.handleClick(groupPosition);

        if (detailListener != null) {
            detailListener.onItemClick(v);
        }
    }

    /**
     * Returns false to leave the long click unconsumed when the row has no position or the item
     * may not join the current selection.
     */
    private boolean handleLongClick(View v) {
        DetailChildViewHolder holder = (DetailChildViewHolder) ViewHolderUtils.findViewHolder(v);
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int groupPosition = IdMapper.getGroupPosition(idMapper.getPackedPosition(position));
        Movement movement = dataSource.getGroupItem(groupPosition);

        // while a selection exists, only some items may be added to it
        if (selection.hasSelection()
                && (!movement.isKindTwo() || movement.isAvailable(context)
                || movement.hasLinked(context) && !movement.allAvailable(context))) {
            return false;
        }
        selection.handleLongClick(groupPosition);
        // The old expanded group is dropped first, so at most one group is ever marked; an
        // available item leaves nothing expanded afterwards.
        if (expandedId != RecyclerView.NO_ID) {
            clearExpanded();
        }
        if (!movement.isAvailable(context)) {
            // Stored as a packed id and decoded back to a group position by getExpandedPosition.
            expandedId = IdMapper.getPackedPositionForGroup(groupPosition);
        }
        if (detailListener != null) {
            detailListener.onItemLongClick(v, groupPosition);
        }
        return true;
    }

    @Override
    public boolean hasChildren(DetailChildViewHolder groupViewHolder, int groupPosition,
                               int groupViewType, int expandState, boolean changed) {
        // Only the data source's child count decides; the view holder, type and expand state
        // arguments are not used.
        return dataSource.getChildCount(groupPosition) > 0;
    }

    @Override
    public int getGroupCount() {
        return dataSource.getGroupCount();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return dataSource.getChildCount(groupPosition);
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Every group and child row shares view type 0, so one layout is used per level.
        return 0;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids both come from getLocalId, so RecyclerView's stable ids rely on
        // local ids being distinct across groups and children.
        Movement group = dataSource.getGroupItem(groupPosition);
        return group.getLocalId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        Movement child = dataSource.getChildItem(groupPosition, childPosition);
        return child.getLocalId();
    }

    @Override
    public void setGroupBackground(DetailGroupViewHolder holder, int groupPosition, int groupType, int swipeResult) {
        // Both row kinds share the backgroundFor mapping from swipe background state to a
        // resource.
        int resId = backgroundFor(swipeResult);
        holder.itemView.setBackgroundResource(resId);
    }

    @Override
    public void setChildBackground(DetailChildViewHolder holder, int type, int swipeResult) {
        int resId = backgroundFor(swipeResult);
        holder.itemView.setBackgroundResource(resId);
    }

    @Override
    public int getChildSwipeFlags(DetailGroupViewHolder holder,
                                  int groupPosition, int childPosition, int type, int state) {
        Movement child = dataSource.getChildItem(groupPosition, childPosition);
        // Short-circuit means resolveMaster runs only when a master id exists; a child swipes only
        // if it is available and either has no master or its master is kind two, otherwise it gets
        // the rubber band.
        if (child.isAvailable(context) && (child.getMasterId() == null
                || child.resolveMaster().isKindTwo())) {
            return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H;
        }
        return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_BOTH_H_WITH_RUBBER_BAND_EFFECT;
    }

    @Override
    public int getGroupSwipeFlags(DetailChildViewHolder holder, int groupPosition,
                                  int childPosition, int type) {
        // Only the group item's kind-two flag decides; childPosition is not consulted.
        if (dataSource.getGroupItem(groupPosition).isKindTwo()) {
            return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H;
        }
        return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_BOTH_H_WITH_RUBBER_BAND_EFFECT;
    }

    /**
     * Lifecycle used here: perform changes data, finish reports, reset drops references; finish
     * reads adapter, so it has to run before reset nulls it.
     */
    private static class GroupSwipeAction extends SwipeActionBase {
        private AccountDetailAdapter adapter;
        private final int position;
        /**
         * Holds a flat row position, not an item id.
         */
        private int itemId;
        private Movement item;
        /**
         * Result of expandGroup; finish reports changeExpanded as true whenever it is not exactly
         * 1.
         */
        private int childCount;

        GroupSwipeAction(AccountDetailAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void reset() {
            super.reset();
            adapter = null;
            item = null;
        }

        @Override
        protected void perform() {
            super.perform();
            item = adapter.dataSource.getGroupItem(position);

            // The flat position is taken before expandGroup changes the data, so the notified
            // removal matches the row as it was on screen.
            long idGroup = IdMapper.getPackedPositionForGroup(position);
            itemId = adapter.idMapper.getFlatPosition(idGroup);
            childCount = adapter.dataSource.expandGroup(position);

            adapter.notifyItemRemoved(itemId);
            // Keeps the tracker's group positions in step with the removed group.
            adapter.selection.removePosition(position);
        }

        @Override
        protected void finish() {
            super.finish();
            // notify listeners
            if (adapter.detailListener != null) {
                adapter.detailListener.onItemSwiped(itemId, item, childCount != 1);
            }
        }
    }

    private static class ChildSwipeAction extends SwipeActionBase {
        private AccountDetailAdapter adapter;
        private final int groupPosition;
        private final int childPosition;
        private Movement item;

        ChildSwipeAction(AccountDetailAdapter adapter, int groupPosition, int childPosition) {
            this.adapter = adapter;
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        protected void reset() {
            super.reset();
            adapter = null;
            item = null;
        }

        @Override
        protected void perform() {
            super.perform();
            // The child is read and its flat position computed before removeChild, so the listener
            // gets the removed Movement and the notified row is the one that was visible.
            item = adapter.dataSource.getChildItem(groupPosition, childPosition);
            long idChild = IdMapper.getPackedPositionForChild(groupPosition, childPosition);
            int id = adapter.idMapper.getFlatPosition(idChild);
            adapter.dataSource.removeChild(groupPosition, childPosition);
            adapter.notifyItemRemoved(id);
        }

        @Override
        protected void finish() {
            super.finish();
            if (adapter.detailListener != null) {
                adapter.detailListener.onItemDelete(groupPosition, childPosition, item);
            }
        }
    }


    @Override
    public SwipeAction onSwipeGroupItem(DetailChildViewHolder holder, int groupPosition, int type) {
        Log.d("UctyPohybyAdapter", "onSwipeGroupItem(groupPosition = "
                + groupPosition + ", result = " + type + ")");
        // Swipe callbacks can arrive for a row with no position; such swipes do nothing.
        if (groupPosition == RecyclerView.NO_POSITION) {
            return null;
        }
        // Only swipes to the left or right produce an action; any other result leaves the data
        // untouched and returns null.
        if (type == SwipeableItemConstants.RESULT_SWIPED_LEFT || type == SwipeableItemConstants.RESULT_SWIPED_RIGHT) {
            return new GroupSwipeAction(this, groupPosition);
        }
        return null;
    }

    @Override
    public void onGroupSwiped(DetailChildViewHolder holder, int groupPosition) {
        // After a group swipe the whole list is redrawn instead of one row.
        notifyDataSetChanged();
    }

    @Override
    public SwipeAction onSwipeChildItem(DetailGroupViewHolder holder, int groupPosition,
                                        int childPosition, int type) {
        Log.d("UctyPohybyAdapter", "onSwipeChildItem(groupPosition = " + groupPosition
                + ", childPosition = " + childPosition + ", result = " + type + ")");
        if (groupPosition == RecyclerView.NO_POSITION) {
            return null;
        }
        // Same rule as for groups: only left or right swipe results create an action.
        if (type == SwipeableItemConstants.RESULT_SWIPED_LEFT || type == SwipeableItemConstants.RESULT_SWIPED_RIGHT) {
            return new ChildSwipeAction(this, groupPosition, childPosition);
        }
        return null;
    }

    @Override
    public void onChildSwiped(DetailGroupViewHolder holder, int groupPosition, int childPosition) {
        // After a child swipe the whole list is redrawn as well.
        notifyDataSetChanged();
    }

    /**
     * Replace item at specified position in data set.
     * @param position Must be an existing item.
     * @param item New item.
     */
    public void replaceAt(int position, Movement item) {
        // The child count is read before setChildItem, then the mapper is told that many children
        // left and the group is expanded again; for a group at position 2 with 3 children this
        // calls notifyChildrenRemoved(2, 3) and expandGroup(2).
        int childrenCount = dataSource.getChildCount(position);
        dataSource.setChildItem(position, item);
        idMapper.notifyChildrenRemoved(position, childrenCount);
        idMapper.expandGroup(position);
    }

    /**
     * Insert item into position.
     * @param position Position of the new item.
     * @param item New item.
     */
    public void insertItem(int position, Movement item) {
        // Only the data source and mapper are updated; no RecyclerView notification is sent here,
        // so the caller must redraw.
        dataSource.setGroupItem(position, item);
        idMapper.notifyGroupInserted(position);
    }

    public void refreshExpandable() {
        Movement item;
        // getGroupCount is read on each pass, and every group whose findLinked list is non-empty
        // is expanded in the mapper.
        for (int i = 0; i < getGroupCount(); i++) {
            item = getItem(i);
            if (item.findLinked(context).size() > 0) {
                idMapper.expandGroup(i);
            }
        }
    }

    private int backgroundFor(int swipeResult) {
        // Background types 0, 1 and 3 (NEUTRAL, LEFT, RIGHT) get the normal background; every other
        // type clears it with resource 0.
        if (swipeResult == SwipeableItemConstants.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND
                || swipeResult == SwipeableItemConstants.DRAWABLE_SWIPE_LEFT_BACKGROUND
                || swipeResult == SwipeableItemConstants.DRAWABLE_SWIPE_RIGHT_BACKGROUND) {
            return R.color.color_background;
        }
        return 0;
    }

    public void setListener(DetailListener listener) {
        this.detailListener = listener;
    }

    public void setDataSource(GroupAdapter<Movement, Movement> source) {
        // A null source keeps the current one, but the full redraw still happens.
        if (source != null) {
            this.dataSource = source;
        }
        notifyDataSetChanged();
    }

    public Movement getItem(int position) {
        return dataSource.getGroupItem(position);
    }

    /**
     * Get list of all selected items.
     * @return List of all selected items.
     */
    public List<Movement> getItems() {
        // The list has one entry per selected position, in the order the tracker returns them.
        int[] groups = selection.getSelectedPositions();
        List<Movement> items = new ArrayList<Movement>(groups.length);
        for (int groupPosition : groups) {
            items.add(dataSource.getGroupItem(groupPosition));
        }
        return items;
    }

    /**
     * Only resets the field; no row is redrawn, so the caller must notify for the change to show.
     */
    public void clearExpanded() {
        if (expandedId == RecyclerView.NO_ID) {
            return;
        }
        expandedId = RecyclerView.NO_ID;
    }

    public int getExpandedPosition() {
        if (expandedId == RecyclerView.NO_ID) {
            return RecyclerView.NO_POSITION;
        }
        // Decodes the stored packed id back to the group position set in handleLongClick.
        return IdMapper.getGroupPosition(expandedId);
    }

    /**
     * Notify adapters, that some item has been changed.
     * @param index Index of item that has been modified.
     */
    public void refreshItemAt(int index) {
        // one item only
        long id = IdMapper.getPackedPositionForGroup(index);
        // Turns the group index into a flat row position so the right row is redrawn when children
        // sit above it.
        int itemId = idMapper.getFlatPosition(id);
        notifyItemChanged(itemId);
    }

    public long undoLastMove() {
        // Returns whatever the data source's undo gives, unchanged.
        return dataSource.undoLastMove();
    }

    // The names the list controller uses.

    public int getSize() {
        // Counts groups only; child rows are not included.
        return getGroupCount();
    }

    /**
     * Adds the item under the group at the position.
     */
    public void insertChild(int position, Movement item) {
        // Delegates to replaceAt, so the item goes through setChildItem and the mapper recounts
        // and re-expands that group.
        replaceAt(position, item);
    }

    public void collapseAll() {
        // Like clearExpanded, this only resets the expanded id and redraws nothing.
        clearExpanded();
    }

    public void refreshRows() {
        notifyDataSetChanged();
    }

    /**
     * Redraws the row at the flat position with its selection.
     */
    public void selectAt(int flatPosition) {
        // Takes a flat row position, not a group position; it only requests a redraw and changes
        // no selection state.
        notifyItemChanged(flatPosition);
    }

    /**
     * Identical to selectAt: a redraw of the row at the flat position.
     */
    public void focusAt(int flatPosition) {
        notifyItemChanged(flatPosition);
    }
}
