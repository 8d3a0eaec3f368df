/*
 * Opens the receipts of one table, whose code comes from the "KOD_STOLA" extra, and picks one of
 * three paths at startup: create a new receipt, open the only one directly, or show the list.
 * UctyListFragment reports choices through onUcetSelected. That method checks ownership and then
 * either returns the choice to the caller in merge mode or puts UcetDetailFragment into the shared
 * container. The fab is shown together with the list and hidden together with the detail.
 * fabHidden stops showFab and hideFab from repeating their animations, and noteClickListener must
 * exist before showUctyList binds it to the fab.
 */
package sk.belvifen.casnik.view.receipts;

import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import base.BaseActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import ui.ucet.UcetDetailFragment;

import java.util.Date;
import java.util.List;

import app.model.Account;
import app.model.User;

import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;

import app.account2.SnackHelper;

import store.ReceiptStore;
import store.UserStore;

import util.FabAnimations;
import util.UiHelper;

public class UcetActivity extends BaseActivity implements UctyListFragment.OnUcetSelectedListener {

    /**
     * Starts false, which treats the fab as already visible. showFab therefore animates only after
     * a hideFab call has set the flag.
     */
    private boolean fabHidden = false;
    private FloatingActionButton fab;
    /**
     * Table code read in onCreate and handed to both fragments. New receipts are created with it.
     */
    private String kodStola;

    /**
     * Value of the "MK_MODE" extra, 0 when absent. It is compared only with
     * UcetDetailFragment.REQUEST_MERGE.
     */
    private int mode;

    private View.OnClickListener noteClickListener;

    /**
     * Re-initialises the fragments that are already present. The detail's pending action decides
     * the next step: 0 finishes the activity, 1 refreshes the detail, and any other value goes
     * back to the list for kodStola.
     */
    @Override
    public void initViews() {
        FragmentManager fm = getSupportFragmentManager();
        // najdi fragmenty podla ich tagov
        final UcetDetailFragment detailFragment = (UcetDetailFragment) fm.findFragmentByTag(UcetDetailFragment.TAG);
        final UctyListFragment listFragment = (UctyListFragment) fm.findFragmentByTag(UctyListFragment.TAG);

        // Only a fragment for which isAdded() holds is re-initialised here. A fragment that was found
        // but fails that check is left untouched.
        if (listFragment != null && listFragment.isAdded()) {
            listFragment.initTitleAndList();
        }

        if (detailFragment != null && detailFragment.isAdded()) {
            int action = detailFragment.getPendingAction();
            switch (action) {
                case 0:
                    finish();
                    break;
                case 1:
                    detailFragment.refresh();
                    break;
                default:
                    showUctyList(kodStola);
                    break;

            }
        }
    }

    /**
     * Receipts with a null creator are open to every user. The ownership check is skipped entirely
     * when no current user is set.
     */
    @Override
    public void onUcetSelected(Account u) {

        if (MKCasnikApplication.hasCurrentUser()) {
            final User currentUser = UserStore.getUser(this, MKCasnikApplication.getCurrentUserId());

            // ak to nieje admin potom, skontroluj, ci ma co na uctu riesit
            if (!currentUser.getAdmin() &&
                    u.getCreatorId() != null &&
                    !u.getCreatorId().equals(currentUser.getId())) {
                new SnackHelper.SnackBuilder(this)
                        .setTextRes(R.string.error_msg_access_denied)
                        .show();

                // Falls back to the list of the receipt's own table code (u.getCode()), not to
                // kodStola.
                showUctyList(u.getCode());
                return;
            }
        }

        // Mode REQUEST_MERGE (759) is a picker mode. The chosen receipt's id alias is returned to
        // the caller as TARGET_ID, and no detail is shown.
        if (mode == UcetDetailFragment.REQUEST_MERGE) {
            // vrati ucet nazad
            Intent intent = new Intent();
            intent.putExtra("TARGET_ID", u.getIdAlias());
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        FragmentManager fm = getSupportFragmentManager();

        // An existing detail fragment is rebound to the new receipt and refreshed instead of being
        // recreated.
        UcetDetailFragment detailFragment = (UcetDetailFragment) fm.findFragmentByTag(UcetDetailFragment.TAG);
        if (detailFragment == null) {
            detailFragment = UcetDetailFragment.newInstance(u, this.kodStola);
        } else {
            detailFragment.bindArguments(u, kodStola);
            detailFragment.refresh();
        }

        // The replace transaction runs only when isAdded() does not hold, so a fragment that passes
        // that check is not swapped in again.
        if (!detailFragment.isAdded()) {
            fm.beginTransaction()
                    .replace(R.id.container, detailFragment, UcetDetailFragment.TAG)
                    .commit();
        }

        // Removes any visible snack, such as the list's undo warning, before the detail is shown.
        SnackHelper.dismissCurrent();

        // The listener makes the fab GONE and non-clickable only when the animation ends, so the
        // hidden fab takes no clicks.
        hideFab(new FabAnimations.AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fab.setVisibility(View.GONE);
                fab.setClickable(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        UcetDetailFragment detailFragment = (UcetDetailFragment) fm.findFragmentByTag(UcetDetailFragment.TAG);
        // While the detail fragment passes isAdded() it may consume the back press itself. If it does
        // not, the whole activity finishes rather than returning to the list.
        if (detailFragment != null && detailFragment.isAdded()) {
            if (detailFragment.handleBackPressed()) {
                return;
            }
            finish();
        } else {
            // With no attached detail, the default back handling applies.
            super.onBackPressed();
        }
    }

    /**
     * fab, kodStola and mode must be set before any of the branches below, because showUctyList,
     * onUcetSelected and addReceipt all read them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucet);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fab = (FloatingActionButton) findViewById(R.id.fab_ucet_activity);

        Intent intent = getIntent();
        kodStola = intent.getStringExtra("KOD_STOLA");

        mode = getIntent().getIntExtra("MK_MODE", 0);

        // pri long click sa vzdy zobrazi zoznam uctov bez ohladu na pocet uctov
        createNoteClickListener();
        boolean longClickMode = intent.getBooleanExtra("LONG_CLICK", false);
        if (longClickMode) {
            showUctyList(kodStola);
            return;
        }

        // Example: 0 receipts creates one with no note and opens it, 1 opens it through
        // onUcetSelected (which may still fall back to the list on denied access), and 3 shows the
        // list.
        int count = (int) ReceiptStore.count(this, this.kodStola);
        switch (count) {
            case 0:
                addReceipt(kodStola, null);
                return;
            case 1: // otvor priamo
                List<Account> ucty = ReceiptStore.findByTable(this, kodStola);
                onUcetSelected(ucty.get(0));
                return;
            default: // otvor zoznam
                showUctyList(kodStola);
        }
    }

    /**
     * No menu resource is inflated here. Returning true keeps the options menu enabled.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow goes to the attached detail fragment first, and only without one does the
        // activity finish.
        if (id == android.R.id.home) {
            UcetDetailFragment detailFragment = (UcetDetailFragment) getSupportFragmentManager().findFragmentByTag(UcetDetailFragment.TAG);
            if (detailFragment != null && detailFragment.isAdded()) {
                detailFragment.onOptionsItemSelected(item);
                return true;
            }
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reuses the list fragment when one exists: its arguments are replaced and it is reloaded. The
     * fab appears after 400 ms except in picker mode REQUEST_MERGE (759), where it stays hidden.
     */
    public void showUctyList(String kodStola) {
        final FragmentManager fm = getSupportFragmentManager();

        UctyListFragment listFragment = (UctyListFragment) fm.findFragmentByTag(UctyListFragment.TAG);
        if (listFragment == null) {
            listFragment = UctyListFragment.newInstance(kodStola);
        } else {
            listFragment.putKodStola(kodStola);
            listFragment.initTitleAndList();
        }

        // The replace is committed even when the fragment was reused, so the list always ends up
        // in the container.
        fm.beginTransaction()
                .replace(R.id.container, listFragment, UctyListFragment.TAG)
                .commit();

        if (mode != UcetDetailFragment.REQUEST_MERGE) {
            // The listener is bound before showFab because showFab does nothing while the fab
            // counts as visible.
            bindFabClick();
            showFab(400);
        } else {
            hideFab(new FabAnimations.AnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    fab.setVisibility(View.GONE);
                    fab.setClickable(false);
                }
            });
        }
    }

    /**
     * Builds the fab's click action: an input dialog whose confirm button creates a receipt with
     * the typed note, which may be an empty string. kodStola is read at click time, and if the
     * layout has no EditText the click does nothing.
     */
    private void createNoteClickListener() {
        noteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Activity activity = UcetActivity.this;

                final ViewGroup view = (ViewGroup) activity.getLayoutInflater().
                        inflate(R.layout.view_text_input, null, false);

                final TextInputLayout inputLayout = (TextInputLayout) view.findViewById(R.id.input_layout);

                final EditText input = UiHelper.getEditText(inputLayout);
                if (input == null) {
                    return;
                }

                UiHelper.createInputDialog(activity,
                        R.string.ucet_list_note_dialog_title, view, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                addReceipt(kodStola, input.getText().toString());
                            }
                        }).show();
            }
        };
    }

    /**
     * Stores a new receipt with the current date, this table code, the note ("" instead of null),
     * a zero amount and the store's creator id. It then opens the receipt through onUcetSelected,
     * so the access check and merge-mode return apply to it as well.
     */
    public void addReceipt(String kodStola, String noteText) {
        final Account u = new Account(null, null, new Date(),
                kodStola,
                noteText == null ? "" : noteText,
                0d, 1, ReceiptStore.getCreatorId(), null, false, "H");

        ReceiptStore.insert(this, u);
        onUcetSelected(u);
    }

    /**
     * The flag is cleared right away, not when the animation ends. Visibility, clickability and
     * the click listener are restored when the animation starts.
     */
    private void showFab(int duration) {
        if (fabHidden) {
            FabAnimations.show(duration, fab, new FabAnimations.AnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    fab.setVisibility(View.VISIBLE);
                    fab.setClickable(true);
                    bindFabClick();
                }
            });
            fabHidden = false;
        }
    }

    void bindFabClick() {
        fab.setOnClickListener(noteClickListener);
    }

    /**
     * The flag is set at once, so a second call during or after the animation is ignored and its
     * listener never runs.
     */
    private void hideFab(FabAnimations.AnimationListener listener) {
        if (!fabHidden) {
            FabAnimations.hide(fab, listener);
            fabHidden = true;
        }
    }
}
