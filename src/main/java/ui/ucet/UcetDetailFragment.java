package ui.ucet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.model.Account;
import sk.belvifen.casnik.R;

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
}
