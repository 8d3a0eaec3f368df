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

import androidx.fragment.app.Fragment;

import app.model.Account;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.architecture_cleanup.features.adresar.AdresarActivity;
import store.ReceiptStore;

/**
 * One bill of a table: its lines and the waiter's keys for ordering.
 */
public class UcetDetailFragment extends Fragment {

    public static final String TAG = "UcetDetailFragment";

    /**
     * What UcetActivity does when it is shown again: 0 finishes, 1 refreshes this bill.
     */
    private int pendingAction = 1;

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
        return inflater.inflate(R.layout.fragment_ucet_detail, container, false);
    }

    public void refresh() {
    }

    public int getPendingAction() {
        return pendingAction;
    }

    /**
     * True when the fragment used the back press itself.
     */
    public boolean handleBackPressed() {
        return false;
    }

    // --- the bill's customer (issue 9) ---

    private static final int REQUEST_CUSTOMER = 741;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ucet_zakaznik, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_zakaznik) {
            startActivityForResult(AdresarActivity.createIntent(requireActivity()), REQUEST_CUSTOMER);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The picked customer becomes the bill's company; a bill the server holds is sent again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CUSTOMER && resultCode == Activity.RESULT_OK) {
            Account account = MKCasnikApplication.getApp(requireContext()).getDaoSession().getUctyDao().load(getAccountId());
            account.setCompanyId(AdresarActivity.getResultCodeFromIntent(data));
            account.save();
            ReceiptStore.markModified(requireContext(), account.getIdAlias());
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
