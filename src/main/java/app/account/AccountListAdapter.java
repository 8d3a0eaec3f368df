/*
 * Shows a flat list of Account rows from a ListAdapter2 in a RecyclerView, with stable ids taken
 * from each account's alias id. Row clicks and long clicks are forwarded directly to the
 * ListListener. A left or right swipe on an account whose isTypeOne is true creates a
 * ListSwipeAction that removes the account from the data source, notifies the row and then reports
 * it. Each bind loads that account's movements and, when a company id is set, looks up its
 * customer, so binding queries storage once or twice per row.
 */
package app.account;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;

import query.CustomerQuery;
import store.ItemLoader;
import app.model.Account;
import app.model.Adresar;
import app.model.Movement;

import adapter.ListAdapter2;

import action.SwipeActionBase;
import swipe.SwipeableAdapter;
import util.MathUtils;
import widget.BaseViewHolder;

import java.util.List;

import sk.belvifen.casnik.R;

public class AccountListAdapter
        extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder>
        implements SwipeableAdapter<AccountListAdapter.AccountViewHolder> {

    private final Context context;
    /**
     * Row count and items both come from here; getItemCount uses size2 and getItem uses getItem.
     */
    private ListAdapter2<Account> dataSource;

    private ListListener listener;
    /**
     * Package-private and attached once per created view in onCreateViewHolder, not on each bind;
     * recycled rows keep them.
     */
    View.OnClickListener clickListener;
    View.OnLongClickListener longClickListener;

    /**
     * RecyclerView adapter for list of accounts.
     * @param context Context
     * @param source Data source
     */
    public AccountListAdapter(Context context, ListAdapter2<Account> source) {
        this.context = context;
        this.dataSource = source;

        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view);
            }
        };
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long click is always consumed, even when no listener is set.
                handleLongClick(view);
                return true;
            }
        };
        // Stable ids come from getItemId, which returns the account's alias id.
        setHasStableIds(true);
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_row_ucet_list, parent, false);
        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(longClickListener);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getIdAlias();
    }


    @Override
    public int getItemCount() {
        return dataSource.size2();
    }

    @Override
    public int getSwipeFlags(AccountViewHolder holder, int position, int type, int state) {
        // A position at or past the item count can reach here, so it is refused before getItem is
        // called.
        if (position >= getItemCount()) {
            // position outside the data set
            return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;
        }
        // Only accounts with isTypeOne swipe; others get the rubber band effect.
        if (getItem(position).isTypeOne()) {
            return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H;
        }
        return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_BOTH_H_WITH_RUBBER_BAND_EFFECT;
    }

    @Override
    public void setItemBackground(AccountViewHolder holder, int position, int swipeResult) {
        int resId = backgroundFor(swipeResult);
        // Applied to rowView, the row container found in the view holder, rather than to itemView.
        holder.rowView.setBackgroundResource(resId);
    }

    /**
     * Neutral, left and right swipe states map to the normal background; any other state gets
     * resource 0, which clears it.
     */
    private int backgroundFor(int swipeResult) {
        if (swipeResult == SwipeableItemConstants.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND
                || swipeResult == SwipeableItemConstants.DRAWABLE_SWIPE_LEFT_BACKGROUND
                || swipeResult == SwipeableItemConstants.DRAWABLE_SWIPE_RIGHT_BACKGROUND) {
            return R.color.color_background;
        }
        return 0;
    }

    /**
     * Same perform, finish and reset order as the detail list's actions; finish reads adapter, so
     * reset has to come last.
     */
    private static class ListSwipeAction extends SwipeActionBase {
        private AccountListAdapter adapter;
        private final int position;
        private Account item;

        ListSwipeAction(AccountListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void reset() {
            super.reset();
            adapter = null;
            item = null;
        }

        @Override
        protected void perform() {
            super.perform();
            // The account is read before removeItem so finish can still report it; since the list
            // is flat, the data position is also the row position to notify.
            item = adapter.getItem(position);
            adapter.dataSource.removeItem(position);
            adapter.notifyItemRemoved(position);
        }

        @Override
        protected void finish() {
            super.finish();
            if (adapter.listener != null) {
                // Reports the position the account had before removal.
                adapter.listener.onItemSwiped(position, item);
            }
        }
    }

    @Override
    public ListSwipeAction onSwipeItem(AccountViewHolder holder, int position, int type) {
        Log.d("UctyAdapter", "onSwipeItem(position = " + position + ", result = " + type + ")");
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        if (type == SwipeableItemConstants.RESULT_SWIPED_LEFT || type == SwipeableItemConstants.RESULT_SWIPED_RIGHT) {
            return new ListSwipeAction(this, position);
        }
        return null;
    }

    @Override
    public void onSwipeFinished(AccountViewHolder holder, int position) {
        // The whole list is redrawn once the swipe ends, which also renumbers the rows shown by
        // bind.
        notifyDataSetChanged();
    }

    private void handleClick(View v) {
        if (listener != null) {
            listener.onItemClick(v);
        }
    }

    private void handleLongClick(View v) {
        if (listener != null) {
            listener.onItemLongClick(v);
        }
    }

    /**
     * Inner, not static, because bind reads the adapter's context.
     */
    class AccountViewHolder extends BaseViewHolder {

        View rowView;
        TextView numberView;
        TextView noteView;
        ImageView stateView;
        TextView itemsView;
        TextView priceView;
        TextView customerView;

        public AccountViewHolder(View view) {
            super(view);
            rowView = view.findViewById(R.id.rl_ucet_list_row);
            numberView = (TextView) rowView.findViewById(R.id.tv_ucet_row_number);
            noteView = (TextView) rowView.findViewById(R.id.tv_ucet_row_note);
            stateView = (ImageView) rowView.findViewById(R.id.iv_ucet_row_state);
            itemsView = (TextView) rowView.findViewById(R.id.tv_ucet_row_polozky);
            priceView = (TextView) rowView.findViewById(R.id.tv_ucet_row_cena);
            customerView = (TextView) rowView.findViewById(R.id.tv_ucet_row_zakaznik);
        }

        /**
         * Adds every movement's quantity and rounds the total with MathUtils.round to 0 places; an
         * empty list gives 0.
         */
        private double sumAmounts(List<Movement> list) {
            double amounts = 0;
            for (Movement _item : list) {
                amounts += _item.getQuantity();
            }
            return MathUtils.round(amounts, 0);
        }

        @Override
        public View getView() {
            return rowView;
        }

        public void bind(Account account, int position) {
            // Numbering is 1-based: position 0 shows "1.".
            numberView.setText((position + 1) + ".");
            noteView.setText(account.getNote());

            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // the icon shows.
            if (account.isTypeTwo()) {
                stateView.setVisibility(View.VISIBLE);
            } else {
                stateView.setVisibility(View.INVISIBLE);
            }
            // Loaded fresh on every bind; the item line shows the rounded quantity total and the
            // number of movements.
            List<Movement> movements = ItemLoader.loadForAccount(context, account.getIdAlias());
            double quantity = sumAmounts(movements);

            itemsView.setText(context.getResources().getString(R.string.ucet_list_row_polozky,
                    quantity, movements.size()));

            priceView.setText(context.getResources().getString(R.string.ucet_list_row_cena,
                    account.getPriceWithVat()));

            final int type = account.getType().intValue();
            // Reset on every bind, because setItemBackground changes this row's background during
            // swipes and the view may be reused.
            rowView.setBackgroundColor(context.getResources().getColor(R.color.color_background));

            // A null or zero company id means no customer; the text is also cleared so a reused
            // row does not keep an earlier name.
            if (account.getCompanyId() == null
                    || account.getCompanyId() == 0L) {
                customerView.setVisibility(View.GONE);
                customerView.setText("");
            } else {
                // A missing customer record still shows the line, with the unknown-customer string
                // in place of a name.
                Adresar customer = CustomerQuery.findById(context, account.getCompanyId());
                String name;
                if (customer != null) {
                    // The two name fields are joined with one space.
                    name = customer.getName1() + " " + customer.getName2();
                } else {
                    name = context.getString(R.string.ucet_list_row_zakaznik_unknown);
                }
                customerView.setVisibility(View.VISIBLE);
                customerView.setText(context.getString(R.string.ucet_list_row_zakaznik, name));
            }
        }
    }

    public Account getItem(int position) {
        return dataSource.getItem(position);
    }

    public void setListener(ListListener listener) {
        this.listener = listener;
    }

    public int getSelectedCount() {
        return dataSource.restoreItem();
    }

    /**
     * onItemSwiped gets the position the account had before it was removed.
     */
    public interface ListListener {

        void onItemClick(View view);

        void onItemSwiped(int position, Account item);

        void onItemLongClick(View view);
    }

}
