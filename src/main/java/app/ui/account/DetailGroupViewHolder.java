/*
 * Holds a group header row's layout and name label for the expandable bill list.
 */
package app.ui.account;

import android.view.View;
import android.widget.TextView;

import app.expandable.ExpandableViewHolder;

import sk.belvifen.casnik.R;

public class DetailGroupViewHolder extends ExpandableViewHolder {


    View rowLayout;
    TextView nameView;

    public DetailGroupViewHolder(View itemView) {
        super(itemView);
        rowLayout = itemView.findViewById(R.id.ll_ucet_detail_row);
        nameView = (TextView) itemView.findViewById(R.id.tv_ucet_detail_row_name);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    /**
     * Returns the inner row layout, not the whole item view passed to the constructor.
     */
    @Override
    public View getItemView() {
        return rowLayout;
    }
}
