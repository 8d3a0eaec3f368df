/*
 * Drives the app's synchronisation tasks end to end against a local back office server that each
 * test starts on a free port. The app's settings point at it, and the server is stopped in
 * tearDown. Outcome turns the callback style of the tasks into a blocking wait. So each test calls
 * a TaskManager or registration task, awaits it, then checks the local bill and item tables and
 * the server's recorded data. The tests cover a full download with login and printer status,
 * uploads of device-made bills, server-side moves, splits, merges and closes, a merge done on the
 * device, and error codes.
 */
package sk.belvifen.casnik;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.account2.TaskManager;
import app.error2.AppException;
import app.model.Movement;
import app.model.Account;
import app.tasks.RegisterDeviceTask;
import backoffice.BackOffice;
import fiskalpro.FiskalPro;
import sk.belvifen.casnik.view.LoginActivity;
import sk.belvifen.casnik.view.tables.MainActivity;
import store.ItemLoader;
import store.ReceiptStore;
import sync.task.BaseSyncTask;
import task.async.CancellableAsyncTask;
import util.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sk.belvifen.casnik.StandIns.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Synchronisation with the back office, against the stand-in started on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeSyncTest {

    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
    private BackOffice server;

    @Before
    public void setUp() throws Exception {
        // The current user is cleared so the login check starts with nobody signed in.
        MKCasnikApplication.clearCurrentUser();
        // Port 0 lets the server take a free port, which is then written into the app's settings.
        server = new BackOffice().start(0);
        pointAt(server.port());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void pointAt(int port) {
        // commit() saves the prepared settings before the next task reads them.
        StandIns.pointAt(app, port).commit();
    }

    /** Waits for a listener's answer: null on success, else the error. */
    private static class Outcome<T> implements BaseSyncTask.TaskListener<T>, CancellableAsyncTask.CompletionListener<T> {
        /**
         * The slot stays null until a callback arrives. Success stores a marker string and failure
         * stores the exception, so await can tell when the task is done and which way it ended.
         */
        final AtomicReference<Object> result = new AtomicReference<>();

        public void onSuccess(int taskId, T value) { result.set("ok"); }
        public void onError(int taskId, AppException e) { result.set(e); }
        public void onSuccess(T value) { result.set("ok"); }
        public void onFailure(AppException e) { result.set(e); }

        /**
         * Polls until either callback has fired. It returns null for success, so tests assert
         * success with assertNull.
         */
        AppException await() throws InterruptedException {
            waitFor(() -> result.get() != null);
            return result.get() instanceof AppException ? (AppException) result.get() : null;
        }
    }

    private void download() throws InterruptedException {
        Outcome<Void> outcome = new Outcome<>();
        // Downloading contacts is used as the baseline sync that tests run before working with
        // server bills.
        TaskManager.syncContacts(app, outcome);
        assertNull(outcome.await());
    }

    @Test
    public void fullDownloadFromTheMenuShowsTheAreasAndTablesAndAWaiterLogsInWithHisPin() throws Exception {
        FiskalPro fiskalPro = new FiskalPro().start(0);
        // The device parameters served by the back office are changed so the downloaded printer
        // settings name the second server's address and port.
        server.data().getJSONObject("deviceParams").put("daldenor_typchdu", "MOB_FISKALPRO").put("daldenor_port", "127.0.0.1:" + fiskalPro.port());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView areas = main.findViewById(R.id.list_priestorov);
        shadowOf(main).clickMenuItem(R.id.menu_main_data_download);
        // Waiting for both two areas and the snackbar ensures the download finished and the screen
        // refreshed before anything is read.
        waitFor(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 2
                && main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(app.getString(R.string.sync_done), ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // Clicking the first area fills the table grid with that area's tables.
        shadowOf(areas).performItemClick(0);
        GridView grid = main.findViewById(R.id.grid_of_tables);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(3.6, ReceiptStore.findByCode(app, "S2").get(0).getPriceWithVat(), 0.001);
        // The address book rows may arrive after the areas, so they are awaited separately.
        waitFor(() -> app.getDaoSession().getAdresarDao().count() == 2);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_password)).setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        // The PIN alone signs in the user with id 1.
        assertEquals(1L, MKCasnikApplication.getCurrentUserId());

        StandIns.openEkasa(main).findViewById(R.id.refreshButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        String status = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The printer status dialog must name the downloaded type and the second server's address,
        // which shows the settings reached the device.
        assertTrue(status, status.contains("FISKAL_PRO: 127.0.0.1:" + fiskalPro.port()));
        fiskalPro.stop();
    }

    @Test
    public void billMadeOnTheDeviceGoesUpOnQuickSyncAndComesBackWithItsServerId() throws Exception {
        download();
        Account bill = new Account(null, null, new Date(), "S1", "", 3.6, 1, 1L, null, false, "H");
        // A bill stored with a null id gets a local id, which its first item points to.
        long local = ReceiptStore.insert(app, bill);
        ItemLoader.insert(app, new Movement(null, local, null, null, null, 1, 101L, "Pivo 0,5l", 2.0, "ks", 1.8, 3.6, 2, new Date()));
        // The second item is added to server bill 1001 on table S2, so the sync must send a new
        // line for an existing bill as well as a whole new bill.
        ItemLoader.insert(app, new Movement(null, 1001L, null, null, null, 2, 102L, "Kofola 0,3l", 1.0, "ks", 1.2, 1.2, 2, new Date()));

        Outcome<Void> outcome = new Outcome<>();
        TaskManager.syncRecords(app, outcome);
        assertNull(outcome.await());
        // S2 went from 3.6 to 4.8, the 1.2 of the added item, and now holds two lines.
        assertEquals(4.8, ReceiptStore.findByCode(app, "S2").get(0).getPriceWithVat(), 0.001);
        assertEquals(2, ItemLoader.findByAccountId(app, 1001L).size());

        List<Account> onTable = ReceiptStore.findByCode(app, "S1");
        assertEquals(1, onTable.size());
        // After the upload the device bill on S1 carries id 1002 from the server but keeps its 3.6
        // total.
        assertEquals(1002L, (long) onTable.get(0).getId());
        assertEquals(3.6, onTable.get(0).getPriceWithVat(), 0.001);

        Outcome<Long> single = new Outcome<>();
        // A single-bill sync of the uploaded bill then leaves exactly one item stored under the
        // server id.
        TaskManager.syncAccount(app, onTable.get(0), single);
        assertNull(single.await());
        assertEquals(1, ItemLoader.findByAccountId(app, 1002L).size());
    }

    @Test
    public void theServerMovesSplitsMergesAndClosesASynchronisedBill() throws Exception {
        download();
        Account bill = ReceiptStore.findByCode(app, "S2").get(0);
        Outcome<Void> moved = new Outcome<>();
        // Changing the table to S3 moves the bill but keeps its server id 1001.
        TaskManager.updateNote(app, bill, "S3", moved);
        assertNull(moved.await());
        assertEquals(1001L, (long) ReceiptStore.findByCode(app, "S3").get(0).getId());

        List<Movement> lines = ItemLoader.findByAccountId(app, 1001L);
        // Setting the first line's sum to 1.0 marks the part to split off. The server then leaves
        // a second bill of 1.8 on the same table.
        lines.get(0).setSumPrice(1.0);
        Outcome<Void> split = new Outcome<>();
        TaskManager.issueReceiptGroup(app, ReceiptStore.findById(app, 1001L), lines, split);
        assertNull(split.await());
        List<Account> onTable = ReceiptStore.findByCode(app, "S3");
        assertEquals(2, onTable.size());
        assertEquals(1.8, onTable.get(1).getPriceWithVat(), 0.001);

        Outcome<Void> merged = new Outcome<>();
        // Joining the two halves brings the table back to a single bill of 3.6.
        TaskManager.joinReceipts(app, onTable.get(0), onTable.get(1), merged);
        assertNull(merged.await());
        onTable = ReceiptStore.findByCode(app, "S3");
        assertEquals(1, onTable.size());
        assertEquals(3.6, onTable.get(0).getPriceWithVat(), 0.001);

        Outcome<Void> closed = new Outcome<>();
        // Paying in cash closes the bill, so the table is empty, and the server records the
        // payment name.
        TaskManager.sendPayment(app, onTable.get(0), "hotovost", 3.6, closed);
        assertNull(closed.await());
        assertTrue(ReceiptStore.findByCode(app, "S3").isEmpty());
        assertEquals("hotovost", server.data().getJSONArray("closed").getJSONObject(0).getString("payment"));

        // A bill made on the device and never uploaded is paid directly. Payment must both send
        // and close it, giving the second entry in the server's closed list.
        long local = ReceiptStore.insert(app, new Account(null, null, new Date(), "S1", "", 1.2, 1, 1L, null, false, "H"));
        ItemLoader.insert(app, new Movement(null, local, null, null, null, 1, 102L, "Kofola", 1.0, "ks", 1.2, 1.2, 2, new Date()));
        Outcome<Void> sentAndClosed = new Outcome<>();
        TaskManager.sendPayment(app, ReceiptStore.findById(app, local), "bankkarta", 1.2, sentAndClosed);
        assertNull(sentAndClosed.await());
        assertTrue(ReceiptStore.findByCode(app, "S1").isEmpty());
        JSONObject last = server.data().getJSONArray("closed").getJSONObject(1);
        assertEquals("bankkarta", last.getString("payment"));
        // The fifth field of the sent bill holds the amount in the two-decimal, dot-separated
        // form.
        assertEquals("1.20", last.getJSONArray("bill").getString(4));
    }

    @Test
    public void twoLocalBillsMergeOnTheDeviceIntoTheFirst() throws Exception {
        // The first local bill has no items and the second has one, so the merge must move the
        // item as well as add the totals.
        long first = ReceiptStore.insert(app, new Account(null, null, new Date(), "S1", "", 1.8, 1, 1L, null, false, "H"));
        long second = ReceiptStore.insert(app, new Account(null, null, new Date(), "S1", "", 1.2, 1, 1L, null, false, "H"));
        ItemLoader.insert(app, new Movement(null, second, null, null, null, 1, 102L, "Kofola", 1.0, "ks", 1.2, 1.2, 2, new Date()));

        Outcome<Void> merged = new Outcome<>();
        TaskManager.joinReceipts(app, ReceiptStore.findById(app, first), ReceiptStore.findById(app, second), merged);
        assertNull(merged.await());

        List<Account> onTable = ReceiptStore.findByCode(app, "S1");
        assertEquals(1, onTable.size());
        // The surviving bill keeps the first bill's local id, its total is 1.8 plus 1.2, and it
        // now owns the moved item.
        assertEquals(first, (long) onTable.get(0).getIdAlias());
        assertEquals(3.0, onTable.get(0).getPriceWithVat(), 0.001);
        assertEquals(1, ItemLoader.findByAccountId(app, first).size());
    }

    @Test
    public void refusedRegistrationCodeAndAServerThatIsNotRunningReportErrors() throws Exception {
        AppSettings settings = AppSettings.getInstance(app);
        Outcome<Void> registration = new Outcome<>();
        // The server refuses this registration code with code -2 and the refusal message checked
        // below.
        new RegisterDeviceTask(settings.getAppInfo(), settings.getDeviceId(), "1111").registerAsync2(registration);
        AppException refused = registration.await();
        assertEquals(-2, refused.getCode());
        assertEquals("Nesprávny registračný kód", refused.getMessage());

        // With the server stopped, a sync fails with code -4 instead of hanging.
        server.stop();
        Outcome<Void> sync = new Outcome<>();
        TaskManager.syncRecords(app, sync);
        assertEquals(-4, sync.await().getCode());
        // The server is started again so that tearDown's stop has a running server to stop.
        server.start(0);
    }
}
