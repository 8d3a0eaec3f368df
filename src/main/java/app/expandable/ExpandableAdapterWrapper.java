/*
 * Wraps an existing RecyclerView adapter in the library's pass-through wrapper adapter without
 * adding any behaviour of its own.
 */
package app.expandable;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.adapter.SimpleWrapperAdapter;

public class ExpandableAdapterWrapper<VH extends RecyclerView.ViewHolder> extends SimpleWrapperAdapter<VH> {
    public ExpandableAdapterWrapper(RecyclerView.Adapter<VH> adapter) {
        super(adapter);
    }
}
