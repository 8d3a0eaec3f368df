/*
 * Lists the receipts of one table, whose code is kept in the fragment arguments under "KOD_STOLA".
 * initTitleAndList reads that code, sets the action bar title and rebuilds the RecyclerView
 * through setupList. onCreateView calls it, and so does the activity when it reuses the fragment.
 * A tap is passed to the host's OnUcetSelectedListener, which onAttach enforces, a long tap edits
 * the note, and a swipe offers undo through a snack.
 */
package sk.belvifen.casnik.view.receipts;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.account.AccountListAdapter;

import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;

import base.BaseActivity;

import com.google.android.material.textfield.TextInputLayout;

import decoration.DividerDecoration;
import decoration.ShadowDecoration;

import app.model.Account;

import res.ResourceHelper;

import sk.belvifen.casnik.R;

import app.account2.SnackHelper;

import adapter.ListAdapter2;
import adapter.SingleListAdapter;

import store.ReceiptStore;

import swipe.ItemSwipeManager;

import recyclerview.RecyclerDragHelper;

import util.UiHelper;

public class UctyListFragment extends Fragment {

    /**
     * Tag under which UcetActivity adds and finds this fragment.
     */
    public static String TAG = "UctyListFragment";

    private AccountListAdapter adapter;

    private RecyclerView.LayoutManager layoutManager;

    private OnUcetSelectedListener listener;

    private String kodStola;

    private RecyclerView recyclerView;

    /**
     * adapter wrapped by expandHelper, and the one the RecyclerView holds. adapter itself serves
     * item lookup and change notifications.
     */
    private RecyclerView.Adapter wrapperAdapter;

    private ItemSwipeManager expandHelper;

    private RecyclerDragHelper swipeHelper;

    /**
     * Keyed on the current kodStola, so it must run after initTitleAndList has read the code.
     */
    private ListAdapter2<Account> createDataSource() {
        return new SingleListAdapter(getActivity(), this.kodStola);
    }

    public static UctyListFragment newInstance(String kodStola) {
        UctyListFragment fragment = new UctyListFragment();
        // An empty arguments bundle is set first so that putKodStola can write into getArguments().
        fragment.setArguments(new Bundle());
        fragment.putKodStola(kodStola);
        return fragment;
    }

    /**
     * <p>Refreshes the list and scrolls the recycler to the position
     * given by the adapter.
     * </p>
     */
    private void undoLastRemoval() {
        refreshAndScrollTo(adapter.getSelectedCount());
    }

    /**
     * Rebuilds the layout manager, helpers, adapter and decorations on every call. Earlier helpers
     * are released first, so repeated calls do not leave them attached to the same RecyclerView.
     */
    private void setupList() {
        layoutManager = new LinearLayoutManager(getActivity());

        if (swipeHelper != null) {
            swipeHelper.release();
            expandHelper.release();
        }
        swipeHelper = new RecyclerDragHelper();
        swipeHelper.setAllowDrag(true);
        swipeHelper.setEnabled(true);
        expandHelper = new ItemSwipeManager();

        AccountListAdapter accountListAdapter = new AccountListAdapter(getActivity(), createDataSource());
        accountListAdapter.setListener(new AccountListAdapter.ListListener() {
            @Override
            public void onItemClick(View v) {

                final int position = recyclerView.getChildAdapterPosition(v);
                Account account = adapter.getItem(position);
                // listener is non-null only between onAttach and onDetach.
                listener.onUcetSelected(account);
            }

            @Override
            public void onItemSwiped(int position, Account ucet) {
                showUndoWarning(ucet);
            }

            @Override
            public void onItemLongClick(View v) {

                final int position = recyclerView.getChildLayoutPosition(v);
                final Account account = adapter.getItem(position);

                final Activity activity = UctyListFragment.this.getActivity();
                // No dialog is shown once the fragment has no activity.
                if (activity == null) {
                    return;
                }

                final ViewGroup view = (ViewGroup) activity.getLayoutInflater().
                        inflate(R.layout.view_text_input, null, false);

                final TextInputLayout inputLayout = (TextInputLayout) view.findViewById(R.id.input_layout);

                final EditText input = UiHelper.getEditText(inputLayout);
                if (input == null) {
                    return;
                }

                // The current note is prefilled and selected, so typing replaces it.
                input.setText(account.getNote());
                input.selectAll();

                UiHelper.createInputDialog(UctyListFragment.this.getActivity(),
                        R.string.ucet_list_note_dialog_title, view, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final String noteText = input.getText().toString();
                                account.setNote(noteText);
                                // On confirm the receipt is marked modified by its id alias and
                                // saved. Only the row at the captured position is rebound.
                                ReceiptStore.markModified(UctyListFragment.this.getActivity(), account.getIdAlias());
                                account.save();
                                adapter.notifyItemChanged(position);
                            }
                        }).show();
            }
        });
        adapter = accountListAdapter;
        wrapperAdapter = expandHelper.wrapAdapter(adapter);
        SimpleItemAnimator itemAnimator = new SwipeDismissItemAnimator();
        // With change animations off, notifyItemChanged after a note edit updates the row without
        // a crossfade.
        itemAnimator.setSupportsChangeAnimations(false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setItemAnimator(itemAnimator);

        // The same RecyclerView keeps its decorations between setupList calls. Without this loop,
        // dividers and shadows would stack up on each rebuild.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        // Only below Lollipop is the shadow drawn by a nine-patch decoration. A missing drawable
        // skips it.
        if (!isLollipopOrNewer()) {
            final Drawable drawable = ResourceHelper.getDrawable(getActivity(), R.drawable.material_shadow_z1_9);
            if (drawable != null) {
                recyclerView.addItemDecoration(new ShadowDecoration((NinePatchDrawable) drawable));
            }
        }

        // prida oddelovac
        final DividerDecoration dividerDecoration =
                new DividerDecoration(
                        ResourceHelper.getDrawable(getActivity(), R.drawable.list_divider),
                        true);

        recyclerView.addItemDecoration(dividerDecoration);

        // enable drag helper
        swipeHelper.attach(recyclerView);
        // set swipe listener
        expandHelper.attach(recyclerView);
    }

    private boolean isLollipopOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private void showUndoWarning(final Account account) {
        // The message combines the receipt's note with its price with VAT. UiHelper formats the
        // price to two decimals before the euro sign is appended.
        final String warning = getActivity().getResources()
                .getString(R.string.ucet_undo_warning,
                        account.getNote(),
                        UiHelper.formatDecimal(account.getPriceWithVat(), 2) + "€");

        new SnackHelper.SnackBuilder(getActivity())
                .setText(warning)
                .setAction(R.string.ucet_undo_action, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        undoLastRemoval();
                    }
                }).show();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ucet_list, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.ucty_recycler_view);

        initTitleAndList();

        return rootView;
    }

    public void onDetach() {
        super.onDetach();
        // The listener is cleared when onDetach() runs, so it no longer refers to the activity after
        // that point.
        this.listener = null;
    }

    /**
     * Rebinds the whole list, not a single row, then scrolls to the given position.
     */
    public void refreshAndScrollTo(int position) {
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);
    }

    public void initTitleAndList() {
        // getArguments() must be non-null. newInstance guarantees this by setting an empty bundle.
        this.kodStola = getArguments().getString("KOD_STOLA");

        // The host is cast to BaseActivity. A missing action bar skips only the title.
        final ActionBar ab = ((BaseActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.ucet_list_activity_title, this.kodStola));
        }

        setupList();
    }

    /**
     * Clears every argument, so the bundle holds only the table code. Nothing is reloaded here,
     * which is why the activity calls initTitleAndList afterwards.
     */
    public void putKodStola(String kodStola) {
        getArguments().clear();
        final Bundle b = getArguments();
        b.putString("KOD_STOLA", kodStola);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host that does not implement the interface fails here with ClassCastException, before
        // listener is ever used.
        if (!(activity instanceof OnUcetSelectedListener)) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnUcetSelectedListener");
        }
        this.listener = (OnUcetSelectedListener) activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Implemented by UcetActivity, which receives each tapped receipt.
     */
    public interface OnUcetSelectedListener {
        void onUcetSelected(Account account);
    }
}
