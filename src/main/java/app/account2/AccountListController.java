/*
 * Drives the RecyclerView that lists a bill's movements as expandable groups with child rows, and
 * turns user actions into adapter changes and Listener callbacks. init must run before most other
 * methods. It builds the selection tracker, the IdMapper and the drag and swipe helpers, wraps
 * AccountDetailAdapter in the mapper's adapter and then the swipe manager's adapter, and attaches
 * everything to the view; release tears this down again. The add methods build Movement objects
 * from a PriceList, insert or merge them, select and scroll to them, and report each change in the
 * total to the Listener. IdMapper ids convert between group/child indexes and flat list positions.
 */
package app.account2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import res.ResourceHelper;
import decoration.DividerDecoration;
import decoration.ShadowDecoration;
import app.account.AccountDetailAdapter;
import recyclerview.RecyclerDragHelper;
import expandable.IdMapper;
import app.model.Account;
import app.model.Movement;
import app.model.PriceList;
import app.ui.account.DetailChildViewHolder;
import app.ui.account.SelectionTracker;
import adapter.CachedExpandableAdapter;
import adapter.GroupAdapter;
import store.ItemLoader;
import store.ReceiptStore;
import swipe.ItemSwipeManager;
import util.AppSettings;
import util.MathUtils;

import sk.belvifen.casnik.R;

import java.util.Date;
import java.util.List;

/**
 * Controls the RecyclerView with the account items
 */

public class AccountListController {

    /**
     * Assigned in init and read only by addPriceItem, to check the auto-advance setting.
     */
    private AppSettings settings;

    private Listener listener;

    /**
     * Scopes item loading, receipt lookup, numbering of new movements and the cached data source;
     * setCompanyId changes it.
     */
    private long companyId;

    /**
     * While true, addPriceItem attaches new items as children of pendingMovement instead of adding
     * rows; startPending sets it and clearPending resets it.
     */
    private boolean pending = false;

    private RecyclerView recyclerView;
    private Movement pendingMovement;
    private ItemSwipeManager swipeManager;
    private IdMapper expandableManager;
    private SelectionTracker selectionTracker;
    private RecyclerDragHelper dragHelper;
    private LinearLayoutManager layoutManager;
    private AccountDetailAdapter detailAdapter;
    /**
     * The outermost wrapped adapter, which is the one handed to the view; detailAdapter is the
     * inner one that holds the items.
     */
    private RecyclerView.Adapter adapter;
    private Activity activity;
    /**
     * The data source made by the latest createAdapter call; reloadCache prunes this one.
     */
    private CachedExpandableAdapter cachedAdapter;

    /**
     * Returns null when the tracker is not selecting; otherwise returns the item at the first
     * selected position.
     */
    public Movement getSelected() {

        if (!this.selectionTracker.isSelecting())
            return null;

        return detailAdapter.getItem(selectedPosition());
    }

    public List<Movement> getItems() {
        return detailAdapter.getItems();
    }

    public boolean hasSelection() {
        return selectionTracker.isSelecting();
    }

    /**
     * In multi-select only the first selected position counts; -1 means nothing is selected.
     */
    public int selectedPosition() {
        return selectionTracker.hasSelection() ? selectionTracker.getSelectedPositions()[0] : -1;
    }

    /**
     * Collapses the items and scrolls to the given child item
     */
    public void selectItem(int group, int position) {
        // Collapsing comes before the id lookup so that the flat position matches the collapsed
        // layout the view will show.
        detailAdapter.collapseAll();

        final long adapterId = IdMapper.idOf(group, position);
        final int mainPosition = expandableManager.positionOf(adapterId);

        recyclerView.scrollToPosition(mainPosition);
    }

    public void clearSelection() {

        detailAdapter.collapseAll();
        recyclerView.scrollToPosition(0);
    }

    public void selectGroup(int group) {

        detailAdapter.collapseAll();
        final long adapterId = IdMapper.idOfGroup(group);
        final int mainPosition = expandableManager.positionOf(adapterId);

        recyclerView.scrollToPosition(mainPosition);
        selectionTracker.select(group);
    }

    public void scrollTo(int position) {
        // The single argument is treated as a group index, not a flat position.
        scrollToPosition(position, -1);
    }

    /**
     * If the target row is at or above the first visible row, the target moves up by up to
     * position + 1 rows, clamped to 0, so the rows before it stay in view. Example: group 3, child
     * 2, first=10, last=18 and mapped position 8 give diff=min(3,8)=3, so the target is 5. With
     * position -1 (a group) diff is 0 and there is no offset.
     */
    public void scrollToPosition(int group, int position) {

        final int first = layoutManager.findFirstVisibleItemPosition();
        final int last = layoutManager.findLastVisibleItemPosition();

        final long adapterId;
        if (position != -1)
            adapterId = IdMapper.idOf(group, position);
        else
            adapterId = IdMapper.idOfGroup(group);

        int main = expandableManager.positionOf(adapterId);
        int diff = Math.min(position + 1, last - first);
        if (main <= first)
            main -= diff;

        if (main < 0)
            main = 0;

        this.detailAdapter.selectAt(main);
        recyclerView.scrollToPosition(main);
    }

    /**
     * Callbacks to the hosting screen. The callers pass onTotalChanged the amount the total
     * changes by, which may be negative, rather than a new total.
     */
    public interface Listener {

        public void onMovementSelected(Movement movement);

        public void onTotalChanged(double sum);

        public void onPriceChanged(Double newPrice);

        public void showNumpad(EditText inputItem, Double itemQuantity, NumpadView.ResultCallback callback);
    }

    public AccountListController(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Marks the group as focused in both the tracker and the adapter, then scrolls to its flat
     * position.
     */
    public void selectPosition(final int group) {

        selectionTracker.focus(group);

        final long adapterId = IdMapper.idOfGroup(group);
        final int mainPosition = expandableManager.positionOf(adapterId);

        detailAdapter.focusAt(mainPosition);
        recyclerView.scrollToPosition(mainPosition);
    }

    /**
     * The keys must match the ones init reads. Each part is skipped when it has not been
     * initialized or has been released.
     */
    public void saveState(Bundle outState) {

        if (expandableManager != null) {

            // save expandable items state
            final Parcelable eimSavedState = expandableManager.saveState();
            outState.putParcelable("RecyclerViewExpandableItemManager", eimSavedState);
        }


        if (selectionTracker != null) {

            // save selected items state
            final Parcelable smSavedState = selectionTracker.saveState();
            outState.putParcelable("ItemSelectionManager", smSavedState);
        }
    }

    /**
     * After this most public methods would throw on the nulled fields; only saveState, refreshList
     * and refreshItems check for null.
     */
    public void release() {

        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }

        if (dragHelper != null) {
            dragHelper.release();
            dragHelper = null;
        }

        if (expandableManager != null) {
            expandableManager.release();
            expandableManager = null;
        }

        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
            recyclerView.setItemAnimator(null);
            // The view drops its adapter before the wrapper chain is released below.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (selectionTracker != null) {
            selectionTracker.clear();
            selectionTracker = null;
        }

        if (adapter != null) {
            WrapperAdapterUtils.releaseAll(adapter);
            adapter = null;
        }

        detailAdapter = null;
        layoutManager = null;
        scrollListener = null;
    }


    /**
     * Every scroll step calls refreshList, so visible rows are rebound while scrolling.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            refreshList();
        }
    };

    /**
     * Drops stale entries from the cached source and collapses all groups.
     */
    public void reloadCache() {
        this.cachedAdapter.removeInvalidItems();
        this.detailAdapter.collapseAll();
    }

    /**
     * Only when the company has no loaded movements does this look for an open receipt and save
     * it; a non-empty list leads to no further work here.
     */
    public void loadReceipts() {

        List<Movement> all_moves = ItemLoader.loadItems(activity, this.companyId);

        if (all_moves == null || all_moves.isEmpty()) {

            /**
             * Try to find unclosed receipt and save it
             */

            final Account receipt = ReceiptStore.findOpen(activity, this.companyId);
            if (receipt == null)
                return;

            ReceiptStore.save(activity, receipt);
        }
    }

    /**
     * Scrolls the layout manager straight to the selected group's row, without the offset and
     * focus handling of scrollToPosition.
     */
    public void scrollToSelected() {

        if (!hasSelection() || !selectionTracker.hasSelection())
            return;

        long group = IdMapper.idOfGroup(selectionTracker.getSelectedPositions()[0]);
        final int position = expandableManager.positionOf(group);

        layoutManager.scrollToPosition(position);
    }

    /**
     * Apply the given dimensions to the currently selected item.
     */
    public void applyDimensions(String origSize, float origRatio, String x, float y) {

        if (!selectionTracker.isSelecting())
            return;

        final Movement select = getSelected();
        if (!canDelete(select))
            return;

        if (select.matchesDimensions(origSize, origRatio, x, y))
            select.resetLabels();
        else
            select.updateDimensions(origSize, origRatio, x, y);

        select.save();
        scrollTo(selectedPosition());
    }

    public void selectNext() {

        selectionTracker.selectNext();
    }

    public void selectPrevious() {

        selectionTracker.selectPrevious();
    }

    /**
     * Also a toggle: applying the same delta to a movement that is already returned with that
     * ratio resets it, and any other case marks it returned with the delta.
     */
    public void applyDelta(float delta) {

        if (!selectionTracker.isSelecting())
            return;

        final Movement select = getSelected();
        if (!canDelete(select))
            return;

        if (select.isReturned() && MathUtils.isZero(select.getRatio() - delta))
            select.reset();
        else
            select.markReturned(delta);

        select.save();
        scrollTo(selectedPosition());
    }


    /**
     * Initialize the adapters.
     *
     * @param savedState Restored state from {@link #saveState(Bundle)} or {@code null}
     */
    public void init(RecyclerView recyclerView, Bundle savedState, long companyId) {

        this.recyclerView = recyclerView;

        final LinearLayoutManager lm = new LinearLayoutManager(activity);
        this.layoutManager = lm;

        final Parcelable eimSavedState = (savedState != null) ? savedState.getParcelable("ItemSelectionManager") : null;
        this.selectionTracker = new SelectionTracker(eimSavedState);

        final Parcelable OEMsavedState = (savedState != null) ? savedState.getParcelable("RecyclerViewExpandableItemManager") : null;
        this.expandableManager = new IdMapper(OEMsavedState);

        /**
         * Touchable manager
         */
        this.dragHelper = new RecyclerDragHelper();
        this.dragHelper.setAllowDrag(true);
        this.dragHelper.setEnabled(true);

        /**
         * Swype manager
         */
        this.swipeManager = new ItemSwipeManager();

        this.settings = AppSettings.getInstance(activity);
        this.companyId = companyId;

        // createAdapter also sets cachedAdapter as a side effect.
        final AccountDetailAdapter detailAdapter = new AccountDetailAdapter(activity, createAdapter(), expandableManager, selectionTracker);

        detailAdapter.setListener(new AccountDetailAdapter.DetailListener() {

            @Override
            public void onItemClick(View view) {
                onNumpadDismiss(view);
            }

            @Override
            public void onItemDelete(int group, int position, Movement item) {
                confirmUndo(item);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                updateCountField(view, position);
            }

            // The sign depends on whether the movement is active. With a total of 5.00, an active
            // movement reports -5.00 * -1 = 5.00 and an inactive one reports -5.00.
            @Override
            public void onItemSwiped(int position, Movement movement, boolean byUser) {
                confirmUndo(movement);

                final double total = movement.getTotalWithVat() * -1;
                listener.onTotalChanged(total * (movement.isActive() ? -1 : 1));

                if (byUser)
                    listener.onMovementSelected(movement);
            }
        });

        this.detailAdapter = detailAdapter;
        // The order of wrapping sets the adapter chain: the expandable wrapper wraps
        // detailAdapter, and the swipe wrapper wraps that; only the outermost adapter is set on
        // the view.
        this.adapter = this.expandableManager.createWrappedAdapter(detailAdapter);

        this.adapter = this.swipeManager.createWrappedAdapter(adapter);

        final SimpleItemAnimator animator = new SwipeDismissItemAnimator();
        // Change animations are turned off so that rebinding a row does not cross-fade.
        animator.setSupportsChangeAnimations(false);

        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(false);

        // Clearing first keeps a repeated init from adding the same scroll listener twice.
        recyclerView.clearOnScrollListeners();

        recyclerView.addOnScrollListener(scrollListener);

        /**
         * Make sure shadow for items is visible
         */
        if (!isLollipopOrLater()) {
            final Drawable shadow = ResourceHelper.getDrawable(activity, R.drawable.material_shadow_z1_9);
            if (shadow != null)
                recyclerView.addItemDecoration(new ShadowDecoration((NinePatchDrawable) shadow));
        }

        recyclerView.addItemDecoration(new DividerDecoration(ResourceHelper.getDrawable(activity, R.drawable.list_divider), true));

        // The helpers attach only after the view has its adapter and layout manager.
        this.dragHelper.attach(recyclerView);
        this.swipeManager.attachRecyclerView(recyclerView);
        this.expandableManager.attachRecyclerView(recyclerView);
    }

    /**
     * Refreshes the rows of the list
     */
    public void refreshList() {

        if (detailAdapter != null)
            detailAdapter.refreshRows();
    }

    /**
     * Adds a quantity-1 child linked through its master id under the selected movement. This
     * happens only when that movement is of kind two and not available. The number of linked
     * movements, counted before the insert, is used as the child index to scroll to.
     */
    public void addPriceListItem(PriceList price) {

        if (countItems() != 0 && !selectionTracker.isSelecting())
            return;

        final Movement select = getSelected();
        if (select == null || !select.isKindTwo() || select.isAvailable(activity))
            return;

        final Movement next = createMovement(price, 1d);
        next.setMasterId(select.getLocalId());

        int slaves = select.findLinked(activity).size();

        detailAdapter.insertChild(selectedPosition(), next);
        scrollToPosition(selectedPosition(), slaves);
    }

    /**
     * The quantity is -1 for an active price and 1 otherwise; a non-zero realPrice overrides the
     * list price. Example of a merge: a selected last row holding 3 × 2.50 with the same PLU and
     * unit price becomes 4 × 2.50 = 10.00, and the listener gets +2.50.
     */
    public void addPriceItem(PriceList price, double realPrice) {

        final boolean isPriceChanged = !MathUtils.isZero(realPrice);
        final Movement nextItem = createMovementWith(price, price.isActive() ? -1d : 1d,
                isPriceChanged ? realPrice : price.getPrice());
        nextItem.setTotalWithVat(nextItem.getQuantity() * nextItem.getPriceWithVat());

        final Movement select = getSelected();
        // The child goes under the selected position, which startPending set to the pending row.
        // Its total is zeroed, so the listener gets 0.
        if (pending) {
            nextItem.setMasterId(pendingMovement.getLocalId());
            nextItem.setTotalWithVat(0d);

            detailAdapter.insertChild(selectedPosition(), nextItem);
        } else if (countItems() > 0 && selectedPosition() == countItems() - 1 && settings.isAutoAdvance() && select != null &&
                select.isKindTwo() && !select.isDeleted() && !select.isArchived() &&
                select.getPluCode().equals(nextItem.getPluCode()) &&
                !(select.anyAvailable(activity) || select.isAvailable(activity)) &&
                ((!isPriceChanged && MathUtils.isZero(price.getPrice() - select.getPriceWithVat())) ||
                        (isPriceChanged) && MathUtils.isZero(realPrice - select.getPriceWithVat()))) {

            mergeInto(select, nextItem);
        } else
            appendMovement(nextItem);

        listener.onTotalChanged(nextItem.getTotalWithVat());
    }


    /**
     * Appends a row with quantity -1 and status "A" and reports its total with the sign flipped.
     */
    public void addNegative(PriceList price) {

        final Movement nextItem = createMovement(price, -1d);
        nextItem.setStatus("A");

        appendMovement(nextItem);
        listener.onTotalChanged(nextItem.getTotalWithVat() * -1);
    }

    /**
     * An empty list counts as true; otherwise it tests the last row.
     */
    public boolean isLastAvailable() {
        return countItems() == 0 || detailAdapter.getItem(detailAdapter.getSize() - 1).isAvailable(activity);
    }

    /**
     * Before init only the id is stored. After init the data source is rebuilt for the new company
     * and the selection is reset.
     */
    public void setCompanyId(long companyId) {

        this.companyId = companyId;
        if (detailAdapter != null) {

            detailAdapter.setDataSource(createAdapter());
            selectionTracker.reset();
        }
    }

    /**
     * Appends the master row and selects it, so addPriceItem inserts the following items under it.
     */
    public void startPending(PriceList price) {

        pendingMovement = createMovement(price, 1d);
        pending = true;

        appendMovement(pendingMovement);
        listener.onTotalChanged(pendingMovement.getTotalWithVat());
    }

    public void refreshItems() {

        if (detailAdapter != null)
            detailAdapter.refreshExpandable();
    }

    /**
     * Leaves the pending row in the list and only stops further items from being attached to it.
     */
    public void clearPending() {
        pendingMovement = null;
        pending = false;
    }

    public int countItems() {
        return detailAdapter.getSize();
    }

    /**
     * Each call replaces cachedAdapter.
     */
    public GroupAdapter<Movement, Movement> createAdapter() {

        this.cachedAdapter = new CachedExpandableAdapter(activity, this.companyId);
        return this.cachedAdapter;
    }

    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Sends null to clear the displayed price and rebinds the rows.
     */
    private void onNumpadDismiss(View root) {

        listener.onPriceChanged(null);
        refreshList();

        if (selectionTracker.hasSelection())
            selectionTracker.isSelecting();
    }

    private void undoLast() {

        // undoLastMove returns a packed group/child id that the IdMapper calls below unpack.
        final long undoPosition = detailAdapter.undoLastMove();
        // NO_EXPANDABLE_POSITION (-1) marks that there is nothing to undo.
        if (undoPosition == IdMapper.NO_EXPANDABLE_POSITION) // position is invalid
            return;

        int group = IdMapper.groupPosition(undoPosition);
        int position = IdMapper.childPosition(undoPosition);

        // A child position of NO_POSITION (-1) means the id refers to a group rather than a child.
        if (position == RecyclerView.NO_POSITION) {

            // For a group the row is selected, its total is reported back to the listener, and its
            // expansion is toggled.
            selectGroup(group);
            final Movement item = detailAdapter.getItem(group);

            if (item != null)
                listener.onTotalChanged(item.getTotalWithVat());

            // toggle
            expandableManager.toggleGroup(group);
        } else
            selectItem(group, position);
    }

    /**
     * Null-safe check that gates applyDimensions and applyDelta.
     */
    private boolean canDelete(Movement movement) {
        return movement != null && movement.isDeletable(activity);
    }

    /**
     * Asks user to confirm the undo operation by showing a snackbar.
     */
    private void confirmUndo(Movement item) {

        final Resources resources = activity.getResources();
        // Available items get a message without quantity. Other items get the quantity and unit
        // joined with no space, e.g. 2.0 followed by the unit text.
        final String message = item.isAvailable(activity)
                ? resources.getString(R.string.ucet_undo_warning_popisna, item.getName())
                : resources.getString(R.string.ucet_undo_warning, item.getName(), item.getQuantity() + item.getUnit());

        final SnackHelper.SnackBuilder snacker = new SnackHelper.SnackBuilder(activity);
        snacker.setText(message)
                .setAction(R.string.ucet_undo_action, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        undoLast();
                    }
                }).show();
    }

    private Movement createMovement(PriceList price, double quantity) {
        return createMovementWith(price, quantity, price.getPrice());
    }

    /**
     * The item number comes from ItemLoader for the current company, and the same price fills both
     * price arguments of the Movement.
     */
    private Movement createMovementWith(PriceList price, double quantity, double realPrice) {

        final Integer nextNumber = ItemLoader.nextNumber(activity, this.companyId);
        return new Movement(null, this.companyId, null, null, null, nextNumber, price.getIdAlias(),
                price.getCode(), quantity, price.getShortName(), realPrice, realPrice,
                2, new Date());
    }

    /**
     * Only the quantity of nextItem is used; nextItem itself is never inserted.
     */
    private void mergeInto(Movement select, Movement nextItem) {

        addToQuantity(select, nextItem.getQuantity());
        scrollTo(selectedPosition());
    }

    /**
     * The quantity is rounded to 2 decimals first, and the total is worked out from the rounded
     * quantity. Example: 2 + 1 at 1.20 gives quantity 3 and total 3.60.
     */
    private void addToQuantity(final Movement select, final double origQuantity) {

        select.setQuantity(MathUtils.round(select.getQuantity() + origQuantity, 2));
        select.setTotalWithVat(MathUtils.round(select.getQuantity() * select.getPriceWithVat(), 2));

        select.save();
    }

    /**
     * The new row's index equals the old size, and that index is then selected and focused as a
     * group.
     */
    private void appendMovement(Movement newItem) {

        int position = detailAdapter.getSize();
        detailAdapter.insertItem(position, newItem);

        this.expandableManager.positionOf(position);
        selectionTracker.select(position);
        selectPosition(position);
    }

    /**
     * If the pressed row lies below the middle of the fully visible range, it is scrolled to about
     * the middle. Example: first=0 and last=10 give diff=5, so row 7 is scrolled with an offset of
     * 5 row heights.
     */
    private void updateCountField(View root, int position) {

        final int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        final int last = layoutManager.findLastCompletelyVisibleItemPosition();

        final int diff = (last - first) / 2;
        if (position > first + diff)
            layoutManager.scrollToPositionWithOffset(position, diff * root.getHeight());

        // This cast requires the long-pressed view to be a child row.
        final DetailChildViewHolder holder = (DetailChildViewHolder) recyclerView.getChildViewHolder(root);

        final Movement movement = this.detailAdapter.getItem(position);

        /**
         * Show the updated quantity row, set the current value to input item and show the numpad
         */
        final EditText inputItem = (EditText) root.findViewById(R.id.et_ucet_detail_row_count);
        inputItem.setText(movement.getQuantity().toString());

        // The numpad starts from the current quantity only in sum mode.
        this.listener.showNumpad(inputItem, this.selectionTracker.isSumMode() ? movement.getQuantity() : null,
                new NumpadView.ResultCallback() {

                    @Override
                    public void onResult(String result) {

                        // A null or empty result skips the update, but editing is still cleared
                        // and the rows refreshed.
                        if (result != null && !result.isEmpty()) {
                            final double enteredQuantity = MathUtils.round(MathUtils.parse(result), 2);
                            final double movementTotal = MathUtils.round(movement.getPriceWithVat() * enteredQuantity, 2);

                            // New total minus old total. Example: price 1.50, old total 3.00,
                            // entry 5 gives a new total of 7.50 and a diff of 4.50.
                            final Double diff = (movement.getTotalWithVat() * -1 + movementTotal);
                            // In sum mode only the sum price is set: quantity, total and the saved
                            // record stay as they were, but the diff is still reported.
                            if (AccountListController.this.selectionTracker.isSumMode())
                                movement.setSumPrice(enteredQuantity);
                            else {
                                movement.setQuantity(enteredQuantity);
                                movement.setTotalWithVat(movementTotal);

                                movement.save();
                            }

                            listener.onTotalChanged(diff);

                            holder.bindMovement(activity, movement);
                            listener.onPriceChanged(enteredQuantity);
                        }

                        holder.clearEditing();
                        refreshList();
                    }
                });
    }

    // --- splitting the bill ---

    public boolean isSumMode() {
        return selectionTracker.isSumMode();
    }

    /**
     * In sum mode several lines are picked to split them off, and the numpad sets a part of a line.
     */
    public void setSumMode(boolean sumMode) {
        if (sumMode) {
            selectionTracker.enableMultiSelect();
        } else {
            selectionTracker.disableMultiSelect();
        }
        refreshList();
    }
}
