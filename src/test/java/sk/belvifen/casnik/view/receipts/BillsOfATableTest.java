/*
 * Robolectric tests check where opening a table leads. A table with no bill gets a new one, a
 * single bill opens straight in the detail fragment, and two or more bills, or a long click, show
 * the list of bills. setUp stores two users, logs in user 1, sets the auto-logout time to 5
 * minutes and saves one bill on T2 and two on T3, all for waiter 1. start selects a table on
 * MainActivity and builds UcetActivity from the intent it starts, so each test sees the screen as
 * the table screen would open it.
 */
package sk.belvifen.casnik.view.receipts;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.account.AccountListAdapter;
import app.database.DaoSession;
import app.model.Account;
import app.model.AccountCode;
import app.model.User;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.LoginActivity;
import sk.belvifen.casnik.view.tables.MainActivity;
import store.ReceiptStore;
import ui.ucet.UcetDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillsOfATableTest {

    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
    private final DaoSession session = app.getDaoSession();

    @Before
    public void setUp() {
        session.getUzivateliaDao().insert(new User(1L, "MTExMSBh", "Jana", true, true));
        session.getUzivateliaDao().insert(new User(2L, "MjIyMiBi", "Peter", false, false));
        MKCasnikApplication.setCurrentUserId(1);
        app.getSharedPreferences("mk_casnik_server_params", Context.MODE_PRIVATE).edit()
                .putInt("UzivateliaAutoLogoutMinutes", 5).commit();
        bill("T2", "", 1L);
        bill("T3", "okno", 1L);
        bill("T3", "bar", 1L);
    }

    /**
     * Every bill gets the same price 4.5 and differs only by table, note and waiter. It is
     * returned after the insert so callers can keep it.
     */
    private Account bill(String table, String note, long waiter) {
        Account account = new Account(null, null, new Date(), table, note, 4.5, 1, waiter, null, false, "H");
        session.getUctyDao().insert(account);
        return account;
    }

    /**
     * longClick is passed to onTableSelected as a long press on the table would pass it. Idling
     * the main looper after setup lets the choice between list and detail finish first. The
     * controller is returned for tests that pause and resume.
     */
    private static ActivityController<UcetActivity> start(String table, boolean longClick) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTableSelected(new AccountCode(null, table, "", "SALA", null, "#FFFFFF", null, null, null, null, null), longClick);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<UcetActivity> controller = Robolectric.buildActivity(UcetActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static UcetActivity open(String table, boolean longClick) {
        return start(table, longClick).get();
    }

    /**
     * Null when the screen shows the list instead of a single bill.
     */
    private static UcetDetailFragment detail(UcetActivity activity) {
        return (UcetDetailFragment) activity.getSupportFragmentManager().findFragmentByTag(UcetDetailFragment.TAG);
    }

    private static RecyclerView list(UcetActivity activity) {
        return activity.findViewById(R.id.ucty_recycler_view);
    }

    @Test
    public void theNumberOfBillsChoosesTheScreen() {
        // T1 has no bill, so opening it creates one, and the detail shows that new bill's idAlias.
        UcetActivity empty = open("T1", false);
        assertEquals(1, ReceiptStore.count(app, "T1"));
        assertEquals((long) ReceiptStore.findByTable(app, "T1").get(0).getIdAlias(), detail(empty).getAccountId());

        assertEquals((long) ReceiptStore.findByTable(app, "T2").get(0).getIdAlias(), detail(open("T2", false)).getAccountId());

        // Two bills on T3 give the list and no detail; rows keep insertion order, so the second
        // row shows the note bar.
        UcetActivity two = open("T3", false);
        assertNull(detail(two));
        assertEquals(2, list(two).getAdapter().getItemCount());
        TextView note = list(two).getChildAt(1).findViewById(R.id.tv_ucet_row_note);
        assertEquals("bar", note.getText().toString());
        // A long click on a row edits its note in a dialog, and the positive button saves the note
        // to that bill.
        list(two).getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.input_layout)).getEditText().setText("pri okne");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("pri okne", ReceiptStore.findByTable(app, "T3").get(0).getNote());
        // A plain click on a row opens that bill in the detail fragment.
        list(two).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals((long) ReceiptStore.findByTable(app, "T3").get(1).getIdAlias(), detail(two).getAccountId());

        // A long click on the table shows the list even for T2's single bill.
        assertEquals(1, list(open("T2", true)).getAdapter().getItemCount());
    }

    @Test
    public void aListReloadedAfterAnOperationKeepsOneDivider() {
        UcetActivity activity = open("T3", false);
        // Calling initViews again mimics the reload after an operation; the count staying 1 shows
        // the divider is not added twice.
        activity.initViews();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list(activity).getItemDecorationCount());
    }

    @Test
    public void theFabAddsABillWithANote() {
        UcetActivity activity = open("T3", false);
        // The fab asks for a note. The new bill is the third on T3, carries the note and the
        // current user as creator, and opens at once.
        activity.findViewById(R.id.fab_ucet_activity).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.input_layout)).getEditText().setText("terasa");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(3, ReceiptStore.count(app, "T3"));
        Account added = ReceiptStore.findByTable(app, "T3").get(2);
        assertEquals("terasa", added.getNote());
        assertEquals(Long.valueOf(1), added.getCreatorId());
        assertEquals((long) added.getIdAlias(), detail(activity).getAccountId());
    }

    @Test
    public void aSwipedBillComesBackWithUndo() {
        UcetActivity activity = open("T3", false);
        RecyclerView recycler = list(activity);
        AccountListAdapter adapter = WrapperAdapterUtils.findWrappedAdapter(recycler.getAdapter(), AccountListAdapter.class);
        // Swiping the first bill right through the adapter callback, then finishing its action and
        // slide, deletes it from storage and from the adapter.
        SwipeResultAction action = adapter.onSwipeItem(null, 0, SwipeableItemConstants.RESULT_SWIPED_RIGHT);
        action.performAction();
        action.slideAnimationEnd();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ReceiptStore.count(app, "T3"));
        assertEquals(1, adapter.getItemCount());

        // Undo puts the bill back at position 0, which its note okno confirms.
        View undo = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        undo.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ReceiptStore.count(app, "T3"));
        assertEquals("okno", adapter.getItem(0).getNote());
    }

    @Test
    public void anotherWaitersBillIsRefusedToANonAdmin() {
        // User 2 was inserted with both flags false, and T2's only bill belongs to waiter 1. The
        // screen therefore falls back to the list and shows the access denied text in a snackbar.
        MKCasnikApplication.setCurrentUserId(2);
        UcetActivity activity = open("T2", false);

        assertNull(detail(activity));
        assertNotNull(list(activity));
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.error_msg_access_denied), text.getText().toString());
    }

    @Test
    public void aWaiterAwayLongerThanTheSessionTimeMustLogInAgain() {
        // A 4 minute pause stays under the 5 minute limit set in setUp. A 6 minute pause exceeds
        // it, so resume logs the user out, finishes the screen and starts LoginActivity.
        ActivityController<UcetActivity> controller = start("T2", false);
        controller.pause();
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        controller.resume();
        assertTrue(MKCasnikApplication.isLoggedIn());

        controller.pause();
        ShadowLooper.idleMainLooper(6, TimeUnit.MINUTES);
        controller.resume();
        assertFalse(MKCasnikApplication.isLoggedIn());
        assertTrue(controller.get().isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
