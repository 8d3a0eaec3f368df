/*
 * Drives the bill screen UcetActivity against a BackOffice server: closing a bill through keyboard
 * keys, moving it to another table, merging two bills and splitting lines off. setUp starts the
 * server and points preferences at it with the default operation "Čašník". It then runs a contacts
 * sync to completion, so the server's bills, such as bill 1001 on table S2, are already stored
 * locally. Helpers build bills on the device and drive menus, rows, dialogs and keyboard keys.
 * They idle the main looper after each action so its effects are visible to the next assertion.
 * Results that need the server are awaited with waitFor.
 */
package sk.belvifen.casnik.ui.ucet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.account.AccountDetailAdapter;
import app.account2.TaskManager;
import app.error2.AppException;
import app.model.Account;
import app.model.Movement;
import backoffice.BackOffice;
import app.model.UserKey;
import keyboard.KeyItem;
import keyboard.KeyboardDefaults;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.StandIns;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.receipts.UcetActivity;
import store.ItemLoader;
import store.ReceiptStore;
import sync.task.BaseSyncTask;
import ui.ucet.UcetDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sk.belvifen.casnik.StandIns.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Close, move, merge and split of a bill from its screen, against the back-office stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BillOperationsTest {

    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
    private BackOffice server;

    @Before
    public void setUp() throws Exception {
        // The current user id is static state, so any user left over from an earlier test is
        // cleared first.
        MKCasnikApplication.clearCurrentUser();
        server = new BackOffice().start(0);
        StandIns.pointAt(app, server.port())
                .putString("pref_server_default_operation", "Čašník")
                .commit();
        AtomicBoolean done = new AtomicBoolean();
        TaskManager.syncContacts(app, listener(done));
        waitFor(done::get);
        // The keyboard layout cache is static too. Clearing it keeps a layout cached by an earlier
        // test from being reused.
        KeyboardDefaults.cachedLayout = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * onSuccess sets the flag that waitFor waits on. onError throws an AssertionError carrying the
     * exception's message.
     */
    private static BaseSyncTask.TaskListener<Void> listener(AtomicBoolean done) {
        return new BaseSyncTask.TaskListener<Void>() {
            public void onSuccess(int taskId, Void result) { done.set(true); }
            public void onError(int taskId, AppException e) { throw new AssertionError(e.getMessage()); }
        };
    }

    private UcetActivity open(String table) {
        // The table code is passed as the KOD_STOLA extra. Idling after setup lets the screen
        // finish loading before the test reads it.
        UcetActivity screen = Robolectric.buildActivity(UcetActivity.class,
                new Intent(app, UcetActivity.class).putExtra("KOD_STOLA", table)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static UcetDetailFragment detail(UcetActivity screen) {
        return (UcetDetailFragment) screen.getSupportFragmentManager().findFragmentByTag(UcetDetailFragment.TAG);
    }

    /** A bill made on the device with the given numbers of beers (1.80) and colas (1.20). */
    private long localBill(String table, double pivo, double kofola) {
        // The bill starts with a zero total, and a count of zero skips that line. The totals
        // asserted in the tests assume refresh sums the lines. For example, localBill("S1", 2, 1)
        // gives 2 × 1.80 + 1 × 1.20 = 4.80.
        long id = ReceiptStore.insert(app, new Account(null, null, new Date(), table, "", 0d, 1, null, null, false, "H"));
        if (pivo > 0) {
            ItemLoader.insert(app, new Movement(null, id, null, null, null, 1, 101L, "Pivo 0,5l", pivo, "ks", 1.8, 1.8 * pivo, 2, new Date()));
        }
        if (kofola > 0) {
            ItemLoader.insert(app, new Movement(null, id, null, null, null, 2, 102L, "Kofola 0,3l", kofola, "ks", 1.2, 1.2 * kofola, 2, new Date()));
        }
        ReceiptStore.refresh(app, id);
        return id;
    }

    private static void menu(Activity screen, int item) {
        shadowOf(screen).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(UcetActivity screen, int row, boolean longPress) {
        RecyclerView recycler = screen.findViewById(R.id.ucet_detail_recycler);
        // Scrolling first gives the row a view holder, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        recycler.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        View view = recycler.findViewHolderForAdapterPosition(row).itemView;
        if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks the target table in the move dialog by comparing each list item with the table code.
     * If the code is absent, nothing is clicked.
     */
    private void moveTo(UcetActivity screen, String table) {
        menu(screen, R.id.action_presunut);
        ListView tables = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < tables.getCount(); i++) {
            if (table.equals(tables.getItemAtPosition(i))) {
                tables.performItemClick(tables.getAdapter().getView(i, null, tables), i, i);
            }
        }
    }

    /** Merges the bill picked in the list of bills (MK_MODE 759) into the one shown. */
    private void mergeWith(UcetActivity screen, long picked) {
        shadowOf(Looper.getMainLooper()).idle();
        menu(screen, R.id.action_spojit);
        // The merge menu starts a picker for a result. The picker is built from that intent, the
        // bill is chosen with onUcetSelected, and the picker must finish. Its result code and
        // intent are then handed back to the screen with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(759, request.intent.getIntExtra("MK_MODE", 0));
        UcetActivity picker = Robolectric.buildActivity(UcetActivity.class, request.intent).setup().get();
        picker.onUcetSelected(ReceiptStore.findById(app, picked));
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Looks up the key by label in the keyboard grid's adapter and clicks the cell_container of a
     * view built with getView. A missing label fails with an AssertionError naming it.
     */
    private static void press(UcetActivity screen, String label) {
        GridView grid = screen.findViewById(R.id.grid_for_keyboard);
        ListAdapter keys = grid.getAdapter();
        for (int i = 0; i < keys.getCount(); i++) {
            if (label.equals(((KeyItem) keys.getItem(i)).getLabel())) {
                keys.getView(i, null, grid).findViewById(R.id.cell_container).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    @Test
    public void theCloseKeyOpensThePaymentKeysAndCashClosesASynchronisedBillThatLeavesTheTable() throws Exception {
        // Every user keyboard has "uzavretie:hotovost" rewritten to "uzavretie:platba". "Zavrieť"
        // then opens the payment keys, and "Hotovosť" is pressed among them.
        for (UserKey keyboard : app.getDaoSession().getUzivKlavesniceDao().loadAll()) {
            keyboard.setKeyValue(keyboard.getKeyValue().replace("uzavretie:hotovost", "uzavretie:platba"));
            app.getDaoSession().getUzivKlavesniceDao().update(keyboard);
        }
        UcetActivity screen = open("S2");
        press(screen, "Zavrieť");
        press(screen, "Hotovosť");
        // The screen finishes once the close has gone through. The bill must then be gone from S2
        // locally, and the server's closed list must record payment "hotovost".
        waitFor(screen::isFinishing);
        assertTrue(ReceiptStore.findByCode(app, "S2").isEmpty());
        JSONObject closed = server.data().getJSONArray("closed").getJSONObject(0);
        assertEquals("hotovost", closed.getString("payment"));
    }

    @Test
    public void aBillThatFailsToCloseStaysOpen() throws Exception {
        UcetActivity screen = open("S2");
        // With the server stopped the close fails. A snack bar starting with "Chyba" is awaited,
        // and the screen and the bill must both stay. The server is started again for tearDown.
        server.stop();
        press(screen, "Zavrieť");
        waitFor(() -> {
            TextView snack = screen.findViewById(com.google.android.material.R.id.snackbar_text);
            return snack != null && snack.getText().toString().startsWith("Chyba");
        });
        assertFalse(screen.isFinishing());
        assertEquals(1, ReceiptStore.findByCode(app, "S2").size());
        server.start(0);
    }

    @Test
    public void aLocalBillMovesOnTheDeviceAndASynchronisedOneOnTheServer() throws Exception {
        // Moving the bill shown on S1 changes its code on the device, so the result is checked at
        // once without waitFor.
        UcetActivity fresh = open("S1");
        long local = detail(fresh).getAccountId();
        moveTo(fresh, "T1");
        assertEquals("T1", ReceiptStore.findById(app, local).getCode());
        // After the move, the merge picker is launched for the new table T1, which shows the
        // screen itself follows the move.
        menu(fresh, R.id.action_spojit);
        assertEquals("T1", shadowOf(fresh).getNextStartedActivityForResult().intent.getStringExtra("KOD_STOLA"));

        // Bill 1001 on S2 is synchronised, so its move goes through the server and is awaited. It
        // keeps id 1001 on S3.
        moveTo(open("S2"), "S3");
        waitFor(() -> ReceiptStore.findByCode(app, "S2").isEmpty());
        assertEquals(1001L, (long) ReceiptStore.findByCode(app, "S3").get(0).getId());
    }

    @Test
    public void twoBillsMergeIntoTheOneShownOnTheDeviceAndOnTheServer() throws Exception {
        // Two local bills on S1 hold 1.80 of beer and 2 × 1.20 of cola. Merged into the first,
        // they must give 4.20 on two lines under the first bill's id alias.
        long first = localBill("S1", 1, 0);
        long second = localBill("S1", 0, 2);
        UcetActivity screen = open("S1");
        screen.onUcetSelected(ReceiptStore.findById(app, first));
        mergeWith(screen, second);
        List<Account> left = ReceiptStore.findByCode(app, "S1");
        assertEquals(1, left.size());
        assertEquals(first, (long) left.get(0).getIdAlias());
        assertEquals(4.2, left.get(0).getPriceWithVat(), 0.001);
        assertEquals(2, ItemLoader.findByAccountId(app, first).size());

        // A local cola bill on S2 is synced first, so both merged bills are synchronised. It is
        // then the second bill on S2 and is found at index 1.
        localBill("S2", 0, 1);
        AtomicBoolean synced = new AtomicBoolean();
        TaskManager.syncRecords(app, listener(synced));
        waitFor(synced::get);
        screen = open("S2");
        screen.onUcetSelected(ReceiptStore.findById(app, 1001L));
        mergeWith(screen, ReceiptStore.findByCode(app, "S2").get(1).getIdAlias());
        waitFor(() -> ReceiptStore.findByCode(app, "S2").size() == 1);
        assertEquals(4.8, ReceiptStore.findByCode(app, "S2").get(0).getPriceWithVat(), 0.001);
    }

    @Test
    public void pickedLinesAndAPartOfALineSplitOffIntoANewBill() {
        long id = localBill("S1", 2, 1);
        UcetActivity screen = open("S1");
        // The first rozdelit click enters split mode and the second performs the split. A long
        // press opens quantity entry, where key 1 and done pick one unit. From 2 beers and 1 cola,
        // one of each moves to the new bill. That leaves 1.80 on the original and 3.00 on the
        // split bill, whose note starts "Roz. ".
        menu(screen, R.id.action_rozdelit);
        clickRow(screen, 0, true);
        screen.findViewById(R.id.mkkey_1).performClick();
        screen.findViewById(R.id.mkkey_done).performClick();
        clickRow(screen, 1, true);
        screen.findViewById(R.id.mkkey_1).performClick();
        screen.findViewById(R.id.mkkey_done).performClick();
        menu(screen, R.id.action_rozdelit);

        List<Account> onTable = ReceiptStore.findByCode(app, "S1");
        assertEquals(2, onTable.size());
        assertEquals(1.8, ReceiptStore.findById(app, id).getPriceWithVat(), 0.001);
        assertEquals(1, ItemLoader.findByAccountId(app, id).size());
        Account split = onTable.get(1);
        assertTrue(split.getNote().startsWith("Roz. "));
        assertEquals(3.0, split.getPriceWithVat(), 0.001);
        assertEquals(2, ItemLoader.findByAccountId(app, split.getIdAlias()).size());
    }

    @Test
    public void aPickedLineSwipedAwayLeavesNoPickOnTheNextLine() {
        long id = localBill("S1", 2, 1);
        UcetActivity screen = open("S1");
        menu(screen, R.id.action_rozdelit);
        // A short click picks the whole beer line, and swiping it right removes it. The cola line
        // then moves to row 0 and must not inherit the pick, so the second split creates no bill
        // and the original keeps one line.
        clickRow(screen, 0, false);
        RecyclerView recycler = screen.findViewById(R.id.ucet_detail_recycler);
        SwipeResultAction swipe = WrapperAdapterUtils.findWrappedAdapter(recycler.getAdapter(), AccountDetailAdapter.class)
                .onSwipeGroupItem(null, 0, SwipeableItemConstants.RESULT_SWIPED_RIGHT);
        // No real gesture happens here, so both steps of the returned SwipeResultAction are run by
        // hand before idling.
        swipe.performAction();
        swipe.slideAnimationEnd();
        shadowOf(Looper.getMainLooper()).idle();
        menu(screen, R.id.action_rozdelit);

        assertEquals(1, ReceiptStore.findByCode(app, "S1").size());
        assertEquals(1, ItemLoader.findByAccountId(app, id).size());
    }

    @Test
    public void aSplitOfSynchronisedAndLocalLinesAsksForASyncThatItsActionRuns() throws Exception {
        // A cola line with no server id is added to bill 1001, so picking both rows mixes
        // synchronised and local lines. The split then leaves one bill on S2 and offers a snack
        // bar action that syncs. After that, every line of 1001 has a server id.
        ItemLoader.insert(app, new Movement(null, 1001L, null, null, null, 2, 102L, "Kofola 0,3l", 1.0, "ks", 1.2, 1.2, 2, new Date()));
        UcetActivity screen = open("S2");
        menu(screen, R.id.action_rozdelit);
        clickRow(screen, 0, false);
        clickRow(screen, 1, false);
        menu(screen, R.id.action_rozdelit);
        assertEquals(1, ReceiptStore.findByCode(app, "S2").size());

        screen.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> ItemLoader.findByAccountId(app, 1001L).stream().allMatch(m -> m.getServerId() != null));
        assertEquals(2, ItemLoader.findByAccountId(app, 1001L).size());
    }
}
