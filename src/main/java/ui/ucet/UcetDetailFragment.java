package ui.ucet;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import app.model.Movement;
import app.model.PriceList;
import sk.belvifen.casnik.R;
import store.ReceiptStore;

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

    private AccountListController listController;
    private KeypadController keypad;
    private TextView totalView;

    public static UcetDetailFragment newInstance(Account account, String kodStola) {
        UcetDetailFragment fragment = new UcetDetailFragment();
        fragment.setArguments(new Bundle());
        fragment.bindArguments(account, kodStola);
        return fragment;
    }

    public void bindArguments(Account account, String kodStola) {
        getArguments().putLong("ID_ALIAS", account.getIdAlias());
        getArguments().putString("KOD_STOLA", kodStola);
    }

    public long getAccountId() {
        return getArguments().getLong("ID_ALIAS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ucet_detail, container, false);
        setHasOptionsMenu(true);
        totalView = root.findViewById(R.id.ucet_detail_total);

        listController = new AccountListController(requireActivity(), this);
        listController.init((RecyclerView) root.findViewById(R.id.ucet_detail_recycler), savedInstanceState, getAccountId());
        keypad = new KeypadController(requireActivity(), root.findViewById(R.id.ucet_detail_numpad),
                root.findViewById(R.id.ucet_detail_keyboard), this);
        keypad.open();
        showTotal();
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (listController != null) {
            listController.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listController.release();
        listController = null;
        keypad = null;
    }

    /**
     * Shows the bill of the arguments again, as it is stored.
     */
    public void refresh() {
        if (listController != null) {
            keypad.closeIfOpen();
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
        return keypad != null && keypad.handleBackPress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!handleBackPressed()) {
                requireActivity().finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showTotal() {
        Account account = ReceiptStore.findOpen(requireContext(), getAccountId());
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
        if (selected != null && selected.getPluCode() != null && selected.getPluCode() == id) {
            listController.applyDelta(percentage);
        }
    }

    @Override
    public void onKoefApplied(String source, float factor, String type, float value) {
        listController.applyDimensions(source, factor, type, value);
    }

    /**
     * Closing and paying the bill come with the bill operations.
     */
    @Override
    public void onCloseOrder(String payment) {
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

    @Override
    public String getListTitle() {
        return null;
    }
}
