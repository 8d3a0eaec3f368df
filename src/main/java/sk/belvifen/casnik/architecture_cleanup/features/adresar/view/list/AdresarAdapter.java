/*
 * Shows customer records in a RecyclerView, one TextView row per record with both names. The
 * record id identifies each row, both for stable ids and for the diff ListAdapter runs when a new
 * list is submitted. A tap reports the row's position and id to the listener given at
 * construction.
 */
package sk.belvifen.casnik.architecture_cleanup.features.adresar.view.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Adresar;

import sk.belvifen.casnik.R;

public class AdresarAdapter extends ListAdapter<Adresar, AdresarAdapter.AdresarViewHolder> {

    private OnItemClickListener listener;

    public AdresarAdapter(OnItemClickListener listener) {
        super(new AdresarDiffCallback());
        this.listener = listener;
        // Stable ids depend on getItemId returning the record id, so every submitted record needs
        // an id.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public void onBindViewHolder(AdresarViewHolder viewHolder, int position) {
        Adresar adresar = getItem(position);

        // Both names are joined by one space, and String.format prints a null name as the text
        // null.
        AdresarViewHolder.getTextView(viewHolder).setText(String.format("%s %s", adresar.getName1(), adresar.getName2()));
    }

    @Override
    public AdresarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_adresar, parent, false);
        return new AdresarViewHolder(textView, listener);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    static class AdresarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener listener;
        private TextView textView;

        public AdresarViewHolder(TextView textView, OnItemClickListener listener) {
            super(textView);
            this.textView = textView;
            this.listener = listener;
            this.textView.setOnClickListener(this);
        }

        static TextView getTextView(AdresarViewHolder holder) {
            return holder.textView;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION while the row is being removed. The id comes
            // from the adapter's stable ids.
            listener.onItemClick(getAdapterPosition(), getItemId());
        }
    }

    static class AdresarDiffCallback extends DiffUtil.ItemCallback<Adresar> {
        @Override
        public boolean areContentsTheSame(Adresar oldItem, Adresar newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Adresar oldItem, Adresar newItem) {
            // Two records count as the same item when their ids match. Only then is
            // areContentsTheSame asked whether the row needs rebinding.
            return (oldItem.getId() == null && newItem.getId() == null) || oldItem.getId().equals(newItem.getId());
        }
    }

}
