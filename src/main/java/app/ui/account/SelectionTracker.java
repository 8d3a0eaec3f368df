/*
 * Keeps track of selected list positions in one of two modes: single, with selectedPosition and -1
 * for none, or multi, with a sorted set. Inserts and removals shift the stored positions, and each
 * changed position is reported to the listener one at a time through notifyPositionChanged or
 * notifySelectionChanged. State survives recreation through SavedState, written by saveState and
 * read back by the constructor. The methods after the bill comment are other names for the same
 * operations.
 */
package app.ui.account;

import android.os.Parcel;
import android.os.Parcelable;

import util.MathUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class SelectionTracker {

    private SelectionListener listener;
    private boolean multiSelect = false;
    private int selectedPosition = -1;
    /**
     * Used only in multi mode; being sorted lets tailSet find every position at or after a change.
     */
    private TreeSet<Integer> selectedPositions = new TreeSet<>();

    public SelectionTracker(Parcelable savedState) {
        if (savedState instanceof SavedState) {
            restoreState((SavedState) savedState);
        }
    }

    private void shiftSelections(int position, boolean selectedSwitch) {
        // An insertion moves positions from the changed one on; a removal drops a selection at the
        // position itself and moves only the positions after it.
        boolean removedSelected = !selectedSwitch && selectedPositions.remove(position);
        // Insert at 2 with {2,3}: tailSet is {2,3}, shifted {3,4}; 3 is in both, so only 2 is
        // removed and 4 added, giving {3,4} and notifying 2 and 4. The tail view is copied to
        // arrays first because the backing set changes below.
        NavigableSet<Integer> tailSet = selectedPositions.tailSet(position, selectedSwitch);
        int len = tailSet.size();
        Integer[] old = new Integer[len];
        Integer[] cnew = new Integer[tailSet.size()];
        tailSet.toArray(old);
        for (int i = 0; i < len; i++) {
            cnew[i] = old[i] + (selectedSwitch ? 1 : -1);
        }
        Set<Integer> s1 = new HashSet<>(Arrays.asList(cnew));
        Set<Integer> s2 = new HashSet<>(Arrays.asList(old));
        Set<Integer> s3 = new HashSet<>(s1);
        s3.retainAll(s2);
        s1.removeAll(s3);
        s2.removeAll(s3);

        selectedPositions.removeAll(s2);
        selectedPositions.addAll(s1);

        s1.addAll(s2);
        // Remove at 1 with {1,2,3}: 1 is dropped, {2,3} become {1,2}, so 3 goes and 1 comes back;
        // 1 and 3 are reported, the removed position only once since s1 is a set.
        if (removedSelected) s1.add(position);
        notifySelectionChanged(s1);
    }

    private void shiftSingleSelection(int position, boolean added) {
        int oldPosition;
        // Selected 3: an insert at 1 or 3 moves it to 4 and reports 3 and 4; a removal at 1 moves
        // it to 2; a removal at 3 clears it and reports 3; -1 always returns early.
        if (added || selectedPosition != position) {
            // A selection before position, including -1, keeps its index; on removal so does one
            // at position.
            if (added ? selectedPosition < position : selectedPosition <= position) return;
            oldPosition = selectedPosition;
            selectedPosition += added ? 1 : -1;
            notifyPositionChanged(oldPosition);
            position = selectedPosition;
        } else {
            selectedPosition = -1;
        }
        notifyPositionChanged(position);
    }

    private void notifyPositionChanged(int position) {
        // -1 means no line, so clearing an empty single selection sends nothing.
        if (listener != null && position != -1) {
            listener.onSelectionChanged(position);
        }
    }

    private void restoreState(SavedState state) {
        // multiSelect is set before enableMultiSelect, whose clearSelection then works on the
        // still-empty set; no listener is attached yet during construction.
        multiSelect = state.multiSelect;
        if (multiSelect) {
            enableMultiSelect();
            List<Integer> idx = Arrays.asList(MathUtils.boxIntegers(state.positions));
            selectedPositions.addAll(idx);
        } else {
            // saveState always writes one entry in single mode, so index 0 exists for state it
            // produced; that entry may be -1.
            selectedPosition = state.positions[0];
        }
    }

    private void shiftSelection(int position, boolean added) {
        if (multiSelect) {
            shiftSelections(position, added);
        } else {
            shiftSingleSelection(position, added);
        }
    }

    public void clearSelection() {
        if (multiSelect) {
            // Copied before clearing so every previously selected position can still be reported.
            Set<Integer> removed = new HashSet<>(selectedPositions);
            selectedPositions.clear();
            notifySelectionChanged(removed);
        } else {
            int oldPosition = selectedPosition;
            selectedPosition = -1;
            notifyPositionChanged(oldPosition);
        }
    }

    public int getSelectedCount() {
        // Single mode counts 1 even when selectedPosition is -1, matching the one-element array
        // from getSelectedPositions.
        return multiSelect ? selectedPositions.size() : 1;
    }

    public void deselect(int position) {
        if (position < 0) return;
        boolean deselected = false;
        if (multiSelect) {
            deselected = selectedPositions.remove(position);
        } else if (selectedPosition == position) {
            selectedPosition = -1;
            deselected = true;
        }
        // Only an actual change is reported; deselecting an unselected position is silent.
        if (deselected) notifyPositionChanged(position);
    }

    public SavedState saveState() {
        return new SavedState(multiSelect, getSelectedPositions());
    }

    public int[] getSelectedPositions() {
        if (multiSelect) {
            // Ascending order, since the set is a TreeSet.
            return MathUtils.unboxIntegers(selectedPositions.toArray(new Integer[getSelectedCount()]));
        }
        return new int[] {selectedPosition};
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean hasSelection() {
        return multiSelect
                ? !selectedPositions.isEmpty()
                : selectedPosition != -1;
    }

    public boolean isSelected(int position) {
        if (multiSelect) {
            return selectedPositions.contains(position);
        } else {
            return this.selectedPosition == position;
        }
    }

    public boolean isSingleSelect() {
        return !multiSelect;
    }

    public void onItemInserted(int position) {
        shiftSelection(position, true);
    }

    public void onItemRemoved(int position) {
        shiftSelection(position, false);
    }

    public void release() {
        listener = null;
        selectedPositions = null;
    }

    public void notifySelectionChanged(Set<Integer> selections) {
        if (listener != null) {
            if (selections != null) {
                for (int position : selections) {
                    listener.onSelectionChanged(position);
                }
            }
        }
    }

    public void select(int position) {
        if (position < 0) return;

        if (multiSelect) {
            // In multi mode the position is reported even if it was already in the set.
            selectedPositions.add(position);
        } else {
            // Single mode reports the previous line, skipped when -1, then the new one.
            int current = this.selectedPosition;
            this.selectedPosition = position;
            notifyPositionChanged(current);
        }
        notifyPositionChanged(position);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void enableMultiSelect() {
        // Clears while still in the old mode so that mode's selection is emptied and reported
        // before switching.
        clearSelection();
        multiSelect = true;
    }

    public void disableMultiSelect() {
        clearSelection();
        multiSelect = false;
    }

    public void toggle(int position) {
        if (isSelected(position)) {
            deselect(position);
        } else {
            select(position);
        }
    }

    public static class SavedState implements android.os.Parcelable {
        final boolean multiSelect;
        final int[] positions;

        private SavedState(Parcel in) {
            // Fields are read in the same order writeToParcel writes them: flag as 0 or 1, then
            // the position array.
            multiSelect = in.readInt() == 1;
            positions = in.createIntArray();
        }

        public SavedState(boolean multiSelect, int[] positions) {
            this.multiSelect = multiSelect;
            this.positions = positions;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(multiSelect ? 1 : 0);
            dest.writeIntArray(positions);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public interface SelectionListener {
        void onItemStateChanged(int position);

        /**
         * The tracker only calls onSelectionChanged; the default forwards it, so implementers need
         * just onItemStateChanged.
         */
        default void onSelectionChanged(int position) {
            onItemStateChanged(position);
        }
    }

    // The names the bill's lines use.

    public void setSelectionListener(SelectionListener listener) {
        setListener(listener);
    }

    /**
     * Several lines are picked (to split the bill); the numpad then sets their part.
     */
    public boolean isSelectionActive() {
        return isMultiSelect();
    }

    public boolean isSumMode() {
        return isMultiSelect();
    }

    public boolean isSelecting() {
        return hasSelection();
    }

    public void removePosition(int position) {
        onItemRemoved(position);
    }

    public void reset() {
        clearSelection();
    }

    public void clear() {
        release();
    }

    /**
     * A tap selects the line; while several are picked it adds or drops it.
     */
    public void handleClick(int position) {
        if (multiSelect) {
            toggle(position);
        } else {
            select(position);
        }
    }

    public void handleLongClick(int position) {
        handleClick(position);
    }

    /**
     * Selects the line unless it is selected already.
     */
    public void focus(int position) {
        // Skips an already selected line, so no change is reported for it.
        if (!isSelected(position)) {
            select(position);
        }
    }

    public void selectNext() {
        // Only in single mode with a current selection; selectPrevious likewise stops at 0.
        if (!multiSelect && selectedPosition != -1) {
            select(selectedPosition + 1);
        }
    }

    public void selectPrevious() {
        if (!multiSelect && selectedPosition > 0) {
            select(selectedPosition - 1);
        }
    }
}
