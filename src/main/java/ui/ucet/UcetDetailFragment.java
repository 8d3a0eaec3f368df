/*
 * Shows one open bill of a table. The waiter can add, discount and adjust its lines, pick its
 * customer, and move, merge, split or close it. The bill's id travels in the arguments.
 * AccountListController holds the lines and reports changes back through its Listener.
 * KeypadController switches between the waiter's keys and the numpad and sends key actions back
 * through OrderActions. The total on screen is always read again from the stored bill, and the
 * merge and customer pickers return through onActivityResult.
 */
package ui.ucet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.AccountListController;
import app.account2.KeyboardController;
import app.account2.KeypadController;
import app.account2.NumpadView;
import app.model.Account;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.architecture_cleanup.features.adresar.AdresarActivity;
import app.model.Movement;
import app.model.PriceList;
import store.ReceiptStore;

import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AlertDialog;

import app.account.ops.CloseUcetOperation;
import app.account.ops.MergeUcetOperation;
import app.account.ops.MoveUcetOperation;
import app.account.ops.SplitUcetOperation;
import app.account.ops.UcetOperation;
import app.account2.SnackHelper;
import app.model.AccountCode;
import base.BaseActivity;
import sk.belvifen.casnik.view.receipts.UcetActivity;

/**
 * One bill of a table: its lines, and the waiter's keys and the numpad for ordering on it.
 */
public class UcetDetailFragment extends Fragment
        implements AccountListController.Listener, KeyboardController.OrderActions {

    public static final String TAG = "UcetDetailFragment";

    /**
     * What UcetActivity does when it is shown again: 0 finishes, 1 refreshes this bill.
     */
    private int pendingAction = 1;

    /**
     * Both controllers exist only while the view does; refresh, refreshUi and onSaveInstanceState
     * check listController for null, since they may be called when there is no view.
     */
    private AccountListController listController;
    private KeypadController keypad;
    private TextView totalView;

    public static UcetDetailFragment newInstance(Account account, String kodStola) {
        UcetDetailFragment fragment = new UcetDetailFragment();
        // The bundle must be set before bindArguments, which writes into it.
        fragment.setArguments(new Bundle());
        fragment.bindArguments(account, kodStola);
        return fragment;
    }

    public void bindArguments(Account account, String kodStola) {
        // The value stored under ID_ALIAS is account.getIdAlias(), and every lookup in this
        // fragment then uses it.
        getArguments().putLong("ID_ALIAS", account.getIdAlias());
        getArguments().putString("KOD_STOLA", kodStola);
    }

    public long getAccountId() {
        // Returns 0 when the arguments hold no ID_ALIAS.
        return getArguments().getLong("ID_ALIAS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ucet_detail, container, false);
        // Without this call, the customer and operation menus are never created.
        setHasOptionsMenu(true);
        totalView = root.findViewById(R.id.ucet_detail_total);

        listController = new AccountListController(requireActivity(), this);
        // init receives the saved state, so a recreated view gets back the list state written in
        // onSaveInstanceState.
        listController.init((RecyclerView) root.findViewById(R.id.ucet_detail_recycler), savedInstanceState, getAccountId());
        keypad = new KeypadController(requireActivity(), root.findViewById(R.id.ucet_detail_numpad),
                root.findViewById(R.id.ucet_detail_keyboard), this);
        keypad.open();
        // Reads the stored bill, so the total is correct even before the list reports any change.
        showTotal();
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (listController != null) {
            // Skipped once the view has been destroyed and the controller dropped.
            listController.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listController.release();
        // Setting both to null tells refresh and refreshUi that there is no view.
        listController = null;
        keypad = null;
    }

    /**
     * Shows the bill of the arguments again, as it is stored.
     */
    public void refresh() {
        if (listController != null) {
            keypad.closeIfOpen();
            // The list is pointed again at the bill id from the arguments before its cache
            // reloads, so a bill rebound with bindArguments is the one shown.
            listController.setCompanyId(getAccountId());
            listController.reloadCache();
            keypad.openFully();
            refreshUi();
        }
    }

    public void refreshUi() {
        if (listController != null) {
            listController.refreshList();
            showTotal();
        }
    }

    public int getPendingAction() {
        return pendingAction;
    }

    /**
     * True when the numpad or a sub-keyboard took the back press.
     */
    public boolean handleBackPressed() {
        // Returns false when there is no keypad, so the caller handles the press itself.
        return keypad != null && keypad.handleBackPress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Move, merge and split are tried first; the customer and home items are checked only when
        // none of them matched.
        if (onOperationSelected(item.getItemId())) {
            return true;
        }
        if (item.getItemId() == R.id.action_zakaznik) {
            startActivityForResult(AdresarActivity.createIntent(requireActivity()), REQUEST_CUSTOMER);
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // Home first closes the numpad or sub-keyboard if one is open, and finishes the
            // activity only when nothing took the press.
            if (!handleBackPressed()) {
                requireActivity().finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showTotal() {
        Account account = ReceiptStore.findOpen(requireContext(), getAccountId());
        // When no open bill is found, or the bill has no price, 0 is shown.
        double total = account == null || account.getPriceWithVat() == null ? 0d : account.getPriceWithVat();
        totalView.setText(getString(R.string.ucet_detail_total, total));
    }

    // lines of the bill

    @Override
    public void onMovementSelected(Movement movement) {
        showTotal();
    }

    /**
     * The bill's price follows its lines.
     */
    @Override
    public void onTotalChanged(double sum) {
        // The stored bill is recalculated before the total is read, because showTotal reads the
        // store and ignores sum.
        ReceiptStore.refresh(requireContext(), getAccountId());
        showTotal();
    }

    @Override
    public void onPriceChanged(Double newPrice) {
        showTotal();
    }

    /**
     * The numpad takes the keys' place until a value is entered.
     */
    @Override
    public void showNumpad(EditText inputItem, Double itemQuantity, final NumpadView.ResultCallback callback) {
        // The caller's callback gets every result, null included; the keys come back only for a
        // non-null value.
        keypad.showKeypad(inputItem, itemQuantity, new NumpadView.ResultCallback() {
            @Override
            public void onResult(String value) {
                callback.onResult(value);
                if (value != null) {
                    keypad.reopenIfNeeded();
                }
            }
        });
    }

    // keys of the waiter

    @Override
    public void onPayment(PriceList item, double count) {
        listController.addPriceItem(item, count);
    }

    @Override
    public void onListCreated(PriceList priceList, int count) {
        // count is not passed on; only the price list starts the pending list.
        listController.startPending(priceList);
    }

    @Override
    public void onResetList() {
        listController.clearPending();
    }

    @Override
    public void onPercentDiscount(float factor) {
        listController.applyDelta(factor);
    }

    /**
     * The discount applies when the selected line is the given item (PLU).
     */
    @Override
    public void applyDiscountToItem(long id, float percentage) {
        Movement selected = listController.getSelected();
        // getPluCode is a boxed value, checked for null before == unboxes it and compares it to id
        // as a number. For example, a selected line with PLU 1200 and id 1200 applies the
        // percentage, while no selected line does nothing.
        if (selected != null && selected.getPluCode() != null && selected.getPluCode() == id) {
            listController.applyDelta(percentage);
        }
    }

    @Override
    public void onKoefApplied(String source, float factor, String type, float value) {
        listController.applyDimensions(source, factor, type, value);
    }

    /**
     * A close key pays and closes the bill, or opens the payment keys.
     */
    @Override
    public void onCloseOrder(String payment) {
        closeOrder(payment);
    }

    @Override
    public void onEnterSubmenu() {
    }

    @Override
    public void onExitSubmenu() {
    }

    /**
     * No delivery note is started from this screen.
     */
    @Override
    public boolean isListPending() {
        return false;
    }

    // --- the bill's customer ---

    private static final int REQUEST_CUSTOMER = 741;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both menus are inflated into the same Menu, so their items show together.
        inflater.inflate(R.menu.menu_ucet_zakaznik, menu);
        inflater.inflate(R.menu.menu_ucet_operacie, menu);
    }

    /**
     * The picked customer becomes the bill's company; a bill the server holds is sent again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The merge result is checked first, and it consumes every REQUEST_MERGE result, whether
        // it is OK or cancelled.
        if (onMergeTargetPicked(requestCode, resultCode, data)) {
            return;
        }
        if (requestCode == REQUEST_CUSTOMER && resultCode == Activity.RESULT_OK) {
            // The bill is loaded straight from the DAO by the id in the arguments, and it is saved
            // before the store is told that it changed.
            Account account = MKCasnikApplication.getApp(requireContext()).getDaoSession().getUctyDao().load(getAccountId());
            account.setCompanyId(AdresarActivity.getResultCodeFromIntent(data));
            account.save();
            // Runs after save, so the new company is already in the database when the bill is
            // marked.
            ReceiptStore.markModified(requireContext(), account.getIdAlias());
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getListTitle() {
        return null;
    }

    // --- bill operations ---

    public static final int REQUEST_MERGE = 759;

    /**
     * Only these close keys pay. Cancel does nothing, and any other key brings the keys back.
     */
    private static final List<String> PAYMENTS = Arrays.asList("hotovost", "bankkarta", "sek", "DL");

    private BaseActivity host() {
        // The cast fails unless the hosting activity is a BaseActivity, which is the type the
        // operations take.
        return (BaseActivity) requireActivity();
    }

    /**
     * A payment key closes and pays the bill, which then leaves the table (the activity finishes
     * unless it fails); another close key than cancel opens the payment keys.
     */
    private void closeOrder(String payment) {
        if ("cancel".equals(payment)) {
            return;
        }
        if (!PAYMENTS.contains(payment)) {
            // after the back press that follows the key
            getView().post(new Runnable() {
                @Override
                public void run() {
                    keypad.restart();
                }
            });
            return;
        }
        // Without an open bill there is nothing to pay, and pendingAction stays as it was.
        Account account = ReceiptStore.findOpen(requireContext(), getAccountId());
        if (account == null) {
            return;
        }
        // Set before the operation starts, so UcetActivity finishes if it is shown again while the
        // payment runs; onComplete sets it back to 1.
        pendingAction = 0;
        new CloseUcetOperation(host(), new UcetOperation.Listener() {
            @Override
            public void onComplete() {
                pendingAction = 1;
            }
        }).closeAccount(account, payment, account.getPriceWithVat());
    }

    private boolean onOperationSelected(int itemId) {
        if (itemId == R.id.action_presunut) {
            pickTable();
        } else if (itemId == R.id.action_spojit) {
            // UcetActivity opens on this bill's table in merge mode, with MK_MODE 759 and
            // LONG_CLICK, and the picked bill comes back in TARGET_ID.
            Intent intent = new Intent(requireContext(), UcetActivity.class)
                    .putExtra("KOD_STOLA", ReceiptStore.findAccount(requireContext(), getAccountId()).getCode())
                    .putExtra("LONG_CLICK", true)
                    .putExtra("MK_MODE", REQUEST_MERGE);
            startActivityForResult(intent, REQUEST_MERGE);
        } else if (itemId == R.id.action_rozdelit) {
            split();
        } else {
            return false;
        }
        return true;
    }

    private void pickTable() {
        // Every table code in the database is offered, including the bill's own table.
        List<AccountCode> tables = MKCasnikApplication.getApp(requireContext()).getDaoSession().getUctyKodyDao().loadAll();
        final String[] codes = new String[tables.size()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = tables.get(i).getCode();
        }
        // The row index picked in the dialog selects the code, and MoveUcetOperation receives this
        // fragment as its third argument.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ucet_move_title)
                .setItems(codes, (dialog, which) -> new MoveUcetOperation(host()).move(getAccountId(), codes[which], this))
                .show();
    }

    /**
     * The bill picked in UcetActivity (MK_MODE 759) is merged into this one.
     */
    private boolean onMergeTargetPicked(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_MERGE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            // TARGET_ID defaults to 0 when the result carries none.
            new MergeUcetOperation(host()).merge(getAccountId(), data.getLongExtra("TARGET_ID", 0));
        }
        // Returns true for every REQUEST_MERGE result, so onActivityResult stops there.
        return true;
    }

    /**
     * The first press starts picking lines, the second splits the picked lines (or their parts)
     * off into a new bill on the table.
     */
    private void split() {
        // The press count is kept in the list controller's sum mode: off means this is the first
        // press, on means lines are being picked.
        if (!listController.isSumMode()) {
            listController.setSumMode(true);
            new SnackHelper.SnackBuilder(requireActivity()).setTextRes(R.string.ucet_split_hint).show();
            return;
        }
        List<Movement> items = listController.getItems();
        // With nothing picked, the second press only leaves sum mode.
        if (items.isEmpty()) {
            listController.setSumMode(false);
            return;
        }
        new SplitUcetOperation(host(), new UcetOperation.Listener() {
            @Override
            public void onComplete() {
                // The view may be gone by the time the split completes, so the controller can be
                // null here.
                if (listController != null) {
                    listController.setSumMode(false);
                }
            }
        }).split(getAccountId(), items);
    }
}
