/*
 * Shows account codes as cards in a table grid. Each card is labelled with the code, coloured from
 * the item's remark string, and shows a receipt icon when ReceiptStore returns a first receipt id
 * above zero for that code. A tap calls the shared OnTableSelectedListener with the item and
 * false, a long press calls it with true, and the long press consumes the event. Cells are
 * recycled through a TableHolder stored in the view tag.
 */
package app.account;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import app.model.AccountCode;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import store.ReceiptStore;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.tables.TableGridFragment;

public class TableAdapter extends ArrayAdapter<AccountCode> {

    TableGridFragment.OnTableSelectedListener listener;

    public TableAdapter(Context cntx, List<AccountCode> stoly, TableGridFragment.OnTableSelectedListener listener) {
        super(cntx, R.layout.grid_cell_table, stoly);
        this.listener = listener;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int index) {
        // Every index below getCount() is enabled; an index at or past it throws instead of
        // returning false.
        if (this.getCount() <= index) {
            throw new ArrayIndexOutOfBoundsException("StolyAdapter has only " + this.getCount() + " items.");
        }
        return true;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.grid_cell_table, parent, false);

            TableHolder tableholder = new TableHolder();
            TableHolder.setCardView(tableholder, (MaterialCardView) view.findViewById(R.id.cell_container));
            TableHolder.setLabelView(tableholder, (AutofitTextView) view.findViewById(R.id.table_label));
            TableHolder.setReceiptIcon(tableholder, (ImageView) view.findViewById(R.id.table_receipt));
            view.setTag(tableholder);
        }

        AccountCode item = this.getItem(position);
        TableHolder holder = (TableHolder) view.getTag();

        TableHolder.getLabelView(holder).setText(item.getCode());
        // The background is parsed from the remark field, so that string must be a colour
        // Color.parseColor accepts, otherwise binding this cell throws.
        TableHolder.getCardView(holder).setCardBackgroundColor(Color.parseColor(item.getRemark()));

        // Both listeners are reassigned on every bind so that a recycled card reports the table it
        // shows now, not the one it showed before.
        TableHolder.getCardView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTableSelected(item, false);
            }
        });

        TableHolder.getCardView(holder).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onTableSelected(item, true);
                // Returning true marks the long press as handled, so no ordinary click is
                // dispatched after it.
                return true;
            }
        });

        // Only an id above zero shows the icon, and zero or below hides it. INVISIBLE keeps the
        // icon's space, so the card layout stays the same from table to table.
        long firstReceiptId = ReceiptStore.findFirstReceiptId(getContext(), item.getCode());
        if (firstReceiptId > 0l) {
            TableHolder.getReceiptIcon(holder).setVisibility(View.VISIBLE);
        } else {
            TableHolder.getReceiptIcon(holder).setVisibility(View.INVISIBLE);
        }

        return view;
    }

    static class TableHolder {
        private MaterialCardView cardView;
        private AutofitTextView labelView;
        private ImageView receiptIcon;

        static MaterialCardView getCardView(TableHolder holder) {
            return holder.cardView;
        }

        static void setCardView(TableHolder holder, MaterialCardView cardView) {
            holder.cardView = cardView;
        }

        static AutofitTextView getLabelView(TableHolder holder) {
            return holder.labelView;
        }

        static void setLabelView(TableHolder holder, AutofitTextView labelView) {
            holder.labelView = labelView;
        }

        static ImageView getReceiptIcon(TableHolder holder) {
            return holder.receiptIcon;
        }

        static void setReceiptIcon(TableHolder holder, ImageView receiptIcon) {
            holder.receiptIcon = receiptIcon;
        }
    }
}
