/*
 * Passes wrapAdapter and attach straight on to the library's createWrappedAdapter and
 * attachRecyclerView, so that callers use the shorter names.
 */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;

/**
 * The swipe manager of a list, under the names its callers use.
 */
public class ItemSwipeManager extends RecyclerViewSwipeManager {

    public RecyclerView.Adapter wrapAdapter(RecyclerView.Adapter adapter) {
        // The adapter returned is the library's wrapper, not the one passed in.
        return createWrappedAdapter(adapter);
    }

    public void attach(RecyclerView recyclerView) {
        attachRecyclerView(recyclerView);
    }
}
