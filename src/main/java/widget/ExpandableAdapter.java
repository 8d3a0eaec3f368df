/*
 * Base adapter for the expandable item contract that routes all row work through group and child
 * callbacks. The payload-taking bind calls drop their payloads and forward to the shorter bind
 * forms that subclasses implement. The expand and collapse hooks drop their payload and defer to
 * shouldExpandGroup and shouldCollapseGroup, which allow every change unless overridden.
 */
package widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import r4.ExpandableItemAdapter;

public abstract class ExpandableAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExpandableItemAdapter<GVH, CVH> {
    // The plain adapter callbacks are closed off; items are bound through the group and child callbacks.
    @Override
    public final int getItemCount() {
        // Because these overrides are final, the standard count, id, view type and holder values
        // stay constant at zero, -1, zero and null, and subclasses cannot change them.
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        return -1;
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindGroupViewHolder(GVH holder, int groupPosition, int position, List<Object> payloads) {

        // Payloads are ignored, so every bind, partial or full, goes through the three-argument
        // form.
        onBindGroupViewHolder(holder, groupPosition, position);
    }

    @Override
    public void onBindChildViewHolder(CVH holder, int groupPosition, int childIndex, int position, List<Object> payloads) {
        onBindChildViewHolder(holder, groupPosition, childIndex, position);
    }

    @Override
    public boolean canExpandGroup(int groupPosition) {
        return false;
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        // Only the group position and fromUser reach shouldExpandGroup; the payload is not passed
        // on.
        return shouldExpandGroup(groupPosition, fromUser);
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        return shouldCollapseGroup(groupPosition, fromUser);
    }

    public boolean shouldExpandGroup(int groupPosition, boolean fromUser) {
        return true;
    }

    public boolean shouldCollapseGroup(int groupPosition, boolean fromUser) {
        return true;
    }
}
