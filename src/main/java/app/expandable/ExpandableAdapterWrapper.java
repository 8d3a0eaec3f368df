package app.expandable;

import androidx.recyclerview.widget.RecyclerView;

import m4.WrapperAdapter;

/**
 * Adds nothing to WrapperAdapter; it only passes the adapter on.
 */
public class ExpandableAdapterWrapper<VH extends RecyclerView.ViewHolder> extends WrapperAdapter<VH> {
    public ExpandableAdapterWrapper(RecyclerView.Adapter<VH> adapter) {
        super(adapter);
    }
}
