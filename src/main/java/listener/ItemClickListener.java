/*
 * Each listener keeps one position fixed at construction and, on every click, passes it with the
 * clicked view to the callback.
 */
package listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClicked(int position, View button);
    }

    final int position;

    final ItemClickCallback callback;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClicked(position, view);
    }

}
