/*
 * Robolectric test of the customer address book reached from a bill's menu. setUp stores three
 * customers, two of them with card numbers. start() stores a bill on table T1, opens its screen,
 * picks the customer menu item and launches the activity that the screen requested with the
 * captured intent. The tests type into the search field, advance the main looper so delayed
 * searches run, and read the list through shown(). That method waits until the list adapter has
 * taken over what the list fragment's view model loaded. Picking a row sends its result back to
 * the bill screen, which stores the customer on the bill.
 */
package sk.belvifen.casnik;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model.Account;
import app.model.Adresar;
import customerlist.CustomerListViewModel;
import sk.belvifen.casnik.architecture_cleanup.features.adresar.AdresarActivity;
import sk.belvifen.casnik.view.receipts.UcetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
    private Adresar kovac;
    private Account bill;
    private UcetActivity billScreen;
    private Intent request;

    @Before
    public void setUp() {
        // Only the first customer is kept, because the first test checks that its id ends up on
        // the bill.
        kovac = customer("Kováč Peter", "Kovac Peter", "2000123");
        customer("Novák Ján", "Novak Jan", "2000456");
        customer("Adamová Eva", "Adamova Eva", null);
    }

    private Adresar customer(String name, String ascii, String card) {
        // Each name is split into two words, first and second, and the plain-letter spelling is
        // split the same way and stored beside it.
        String[] n = name.split(" "), a = ascii.split(" ");
        Adresar customer = new Adresar(null, 50L, n[0], a[0], n[1], a[1], card);
        app.getDaoSession().getAdresarDao().insert(customer);
        return customer;
    }

    /** Opens table T1's bill, picks "Customer" in its menu and starts the address book it asks for. */
    private Activity start() {
        // The bill is built here rather than in setUp so each test gets a fresh screen holding the
        // same table code.
        bill = new Account(7L, null, new Date(), "T1", "", 0d, 1, null, null, false, "H");
        app.getDaoSession().getUctyDao().insert(bill);
        billScreen = Robolectric.buildActivity(UcetActivity.class,
                new Intent(app, UcetActivity.class).putExtra("KOD_STOLA", "T1")).setup().get();
        idle(0);
        // The address book is opened the way a user does it, through the bill screen's menu.
        shadowOf(billScreen).clickMenuItem(R.id.action_zakaznik);
        // The intent is kept because the result must later be fed back to the bill screen with the
        // same request.
        request = shadowOf(billScreen).getNextStartedActivityForResult().intent;
        Activity activity = Robolectric.buildActivity(AdresarActivity.class, request).setup().get();
        idle(0);
        return activity;
    }

    /** The names the list shows, once its differ has handed over the list the search loaded. */
    private static List<String> shown(Activity activity) throws InterruptedException {
        // The list lives in the first child fragment of the navigation host, and its view model
        // holds the customers the current search loaded.
        Fragment list = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        List<Adresar> loaded = new ViewModelProvider(list).get(CustomerListViewModel.class).getCustomers(activity).getValue();
        ListAdapter<?, ?> adapter = (ListAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rw_items)).getAdapter();
        // The differ hands its list to the adapter off the main thread. So the loop sleeps and
        // drains the looper until the lists match, giving up after at most 100 rounds of 10 ms.
        // The names are then read whatever the state, so a mismatch shows up in the assertion.
        for (int i = 0; i < 100 && !adapter.getCurrentList().equals(loaded); i++) {
            Thread.sleep(10);
            idle(0);
        }
        List<String> names = new ArrayList<>();
        for (Object item : adapter.getCurrentList()) {
            names.add(((Adresar) item).getName1());
        }
        return names;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void type(EditText field, String text) {
        // Appending one character at a time fires the text watchers once per keystroke, as typing
        // on a keyboard does.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    @Test
    public void aCustomerFoundByNameAndPickedIsStoredOnTheBill() throws Exception {
        Activity activity = start();
        // With no search text, all three stored customers show, in order of the first word of
        // their name.
        assertEquals(List.of("Adamová", "Kováč", "Novák"), shown(activity));

        type(activity.findViewById(R.id.txt_search), "ková");
        // Advancing the clock by 500 ms lets the delayed search for the typed text run.
        idle(500);
        assertEquals(List.of("Kováč"), shown(activity));

        RecyclerView list = activity.findViewById(R.id.rw_items);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(0);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The activity's result is handed to the bill screen by hand, because the test launched it
        // outside the normal result flow.
        shadowOf(billScreen).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        // Clearing the caches makes load read the stored row instead of returning the bill object
        // already in memory.
        app.getDaoSession().clearDaoCaches();
        Account stored = app.getDaoSession().getUctyDao().load(bill.getIdAlias());
        assertEquals(kovac.getId(), stored.getCompanyId());
        // Besides the customer id, picking a customer leaves the bill's type at 1.
        assertEquals(Integer.valueOf(1), stored.getType());
    }

    @Test
    public void cardFromBurstLineEndOrScannerFindsItsHolderAndNoMatchEmptiesTheList() throws Exception {
        Activity activity = start();
        EditText search = activity.findViewById(R.id.txt_search);

        type(search, "2000456");
        idle(250);
        assertEquals(List.of("Novák"), shown(activity));

        search.setText("");
        // A card number followed by a line end, as a burst reader sends it, is searched at once.
        // The field is also emptied, so the next read starts clean.
        type(search, "2000123\n");
        // The field is checked before the list so the clearing is seen without any clock advance.
        assertEquals("", search.getText().toString());
        assertEquals(List.of("Kováč"), shown(activity));

        long now = SystemClock.uptimeMillis();
        // An up event at the field's right edge, one pixel inside, is what starts the scan
        // request.
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getRight() - 1, 5, 0));
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("START_SCAN", scan.intent.getAction());
        assertEquals("emsystem.launcher", scan.intent.getComponent().getPackageName());
        // The scanner's answer is delivered as the activity result with the scanned value in
        // SCAN_VALUE, and the field then shows that value.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("RESULT_CODE", 0).putExtra("SCAN_VALUE", "2000456"));
        idle(250);
        assertEquals("2000456", search.getText().toString());
        assertEquals(List.of("Novák"), shown(activity));

        search.setText("");
        type(search, "Horváth");
        idle(500);
        // A name that matches no customer leaves the list empty rather than keeping the earlier
        // matches.
        assertEquals(List.of(), shown(activity));
    }
}
