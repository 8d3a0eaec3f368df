/*
 * Robolectric tests drive the bill screen of table T1 through its on-screen keyboard. They check
 * the movement lines saved for the open bill and the total shown. setUp fills the database with
 * three price list items, two keyboards and an operation tied to keyboard K1, names that operation
 * as the default, logs in user 1 and opens the bill from the intent the table screen starts. Every
 * step goes through press, which clicks a key by its label and then runs the main looper, so lines
 * and total read the state only after queued work has finished.
 */
package sk.belvifen.casnik.ui.ucet;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.AccountDetailAdapter;
import app.database.DaoSession;
import app.model.AccountCode;
import app.model.Movement;
import app.model.PriceList;
import app.model.TouchOperation;
import app.model.User;
import app.model.UserKey;
import keyboard.KeyItem;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.receipts.UcetActivity;
import sk.belvifen.casnik.view.tables.MainActivity;
import store.ItemLoader;
import store.ReceiptStore;
import ui.ucet.UcetDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderingOnABillTest {

    /**
     * The application and its DAO session are the ones the code under test uses, so rows inserted
     * here are what the activities load.
     */
    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
    private final DaoSession session = app.getDaoSession();
    private UcetActivity activity;

    @Before
    public void setUp() {
        // Items 101 and 102 sit in group NAP, which the sortiment key lists; item 103 has no group
        // and is the only one inserted with its last flag true.
        session.getCennikRestDao().insert(new PriceList(null, 101L, "Pivo", "pivo", "ks", 2.0, "NAP", false, null, "", false));
        session.getCennikRestDao().insert(new PriceList(null, 102L, "Kofola", "kofola", "ks", 1.5, "NAP", false, null, "", false));
        session.getCennikRestDao().insert(new PriceList(null, 103L, "Fľaša", "flasa", "ks", 0.2, "", false, null, "", true));
        // K1 is a 4 by 2 grid, and each line of the definition gives a cell position followed by
        // its function, label and colour. press searches by label, so labels must stay unique on a
        // keyboard.
        session.getUzivKlavesniceDao().insert(new UserKey(null, "K1", "Hlavná", 4, 2,
                "1,1=funkcia=plu:101;text=\"Pivo\";color=FFCC00\n"
                        + "2,1=funkcia=sortiment:NAP;text=\"Nápoje\";color=00CCFF\n"
                        + "3,1=funkcia=koef:0.5,,1,Polovica;text=\"1/2\";color=CCCCCC\n"
                        + "4,1=funkcia=zlava:10,,,0;text=\"-10%\";color=FF0000\n"
                        + "3,2=funkcia=zlava:5,,,;text=\"-5%\";color=FF0000\n"
                        + "1,2=funkcia=klavesnica:K2;text=\"Ďalšie\";color=00FF00\n"
                        + "2,2=funkcia=plu:101;plulink=NAP:sortiment;text=\"Menu\";color=FFFFFF", 0, 50));
        session.getUzivKlavesniceDao().insert(new UserKey(null, "K2", "Ďalšie", 2, 1,
                "1,1=funkcia=plu:102;text=\"Kofola\";color=FFFFFF\n2,1=funkcia=plu:103;text=\"Fľaša\";color=FFFFFF", 0, 50));
        // The operation binds keyboard K1 to the SALA area that the table below uses, and the
        // preference names Sala as the default operation.
        session.getDotykOperacieDao().insert(new TouchOperation("Sala", "K1", "SALA", false, "", ""));
        app.getSharedPreferences("MK_CASNIK_SHARED_PREFS", Context.MODE_PRIVATE).edit()
                .putString("pref_server_default_operation", "Sala").commit();
        session.getUzivateliaDao().insert(new User(1L, "MTExMSBh", "Jana", true, true));
        MKCasnikApplication.setCurrentUserId(1);

        // MainActivity must be set up first: selecting T1 with a plain click only starts an
        // intent, and that intent is what builds UcetActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTableSelected(new AccountCode(null, "T1", "", "SALA", null, "#FFFFFF", null, null, null, null, null), false);
        activity = Robolectric.buildActivity(UcetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets the bill creation and fragment work queued during start finish before any test
        // touches the screen.
        settle();
    }

    private static void settle() {
        // Runs the main looper for 500 ms of virtual time, so posted and briefly delayed tasks
        // complete before the next assertion.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private UcetDetailFragment detail() {
        return (UcetDetailFragment) activity.getSupportFragmentManager().findFragmentByTag(UcetDetailFragment.TAG);
    }

    /**
     * Scans the keyboard's adapter rather than the laid-out grid, skipping empty cells. A fresh
     * view is built with getView and its cell_container is clicked, which fires that key's click
     * handling.
     */
    private void press(String label) {
        GridView grid = activity.findViewById(R.id.grid_for_keyboard);
        ListAdapter keys = grid.getAdapter();
        for (int i = 0; i < keys.getCount(); i++) {
            KeyItem key = (KeyItem) keys.getItem(i);
            if (!key.isEmpty() && label.equals(key.getLabel())) {
                keys.getView(i, null, grid).findViewById(R.id.cell_container).performClick();
                settle();
                return;
            }
        }
        // A missing label fails the test at once instead of doing nothing, for example when
        // another keyboard is showing.
        throw new AssertionError("no key " + label);
    }

    private List<Movement> lines() {
        // Reads the lines from storage by the bill's id rather than from the adapter, so each call
        // sees what was saved.
        return ItemLoader.loadByKey(app, detail().getAccountId());
    }

    private String total() {
        return ((TextView) activity.findViewById(R.id.ucet_detail_total)).getText().toString();
    }

    @Test
    public void keysAddLinesDiscountAndCoefficient() {
        press("Pivo");
        assertEquals(1, lines().size());
        assertEquals(app.getString(R.string.ucet_detail_total, 2.0), total());

        // Nápoje opens the NAP item list. Back must report it handled the press by closing that
        // list, and the total 2.0 + 1.5 is saved on the open receipt as well.
        press("Nápoje");
        press("Kofola");
        assertEquals(true, detail().handleBackPressed());
        assertEquals(app.getString(R.string.ucet_detail_total, 3.5), total());
        assertEquals(2.0 + 1.5, ReceiptStore.findOpen(app, detail().getAccountId()).getPriceWithVat(), 0.001);

        // Discount and coefficient keys act on the last added line, the Kofola at index 1: -10%
        // marks it R with ratio 10, and 1/2 sets group Polovica and category F.
        press("-10%");
        press("1/2");
        Movement kofola = lines().get(1);
        assertEquals("R", kofola.getStatus());
        assertEquals(10f, kofola.getRatio(), 0.001);
        assertEquals("Polovica", kofola.getGroupCode());
        assertEquals("F", kofola.getCategoryCode());
        // A second 1/2 on the same line clears the group code again, so the coefficient key
        // toggles.
        press("1/2");
        assertEquals("", lines().get(1).getGroupCode());

        // Ďalšie switches to K2, whose Kofola adds a third line; back returns to K1, where Pivo is
        // found again.
        press("Ďalšie");
        press("Kofola");
        assertEquals(3, lines().size());
        assertEquals(true, detail().handleBackPressed());
        press("Pivo");
        assertEquals(4, lines().size());

        // Menu adds a Pivo and opens the NAP list. The Kofola picked there points to the menu line
        // through its master id and costs 0, so 9.0 is 2.0 + 1.5 + 1.5 + 2.0 + 2.0.
        press("Menu");
        press("Kofola");
        Movement menu = lines().get(4);
        Movement choice = lines().get(5);
        assertEquals(menu.getLocalId(), choice.getMasterId());
        assertEquals(0d, choice.getTotalWithVat(), 0.001);
        assertEquals(app.getString(R.string.ucet_detail_total, 9.0), total());
        // press fails unless Ďalšie is on screen, so this checks that picking from the linked list
        // returns to K1.
        press("Ďalšie");
    }

    @Test
    public void backLeavesAListAndADiscountKeyMayEndInEmptyFields() {
        // Back closes the list opened by Menu without a pick. The -5% key, whose definition ends
        // in empty fields, still marks the menu line R with ratio 5.
        press("Menu");
        assertEquals(true, detail().handleBackPressed());
        press("-5%");
        assertEquals("R", lines().get(0).getStatus());
        assertEquals(5f, lines().get(0).getRatio(), 0.001);
    }

    @Test
    public void theNumpadChangesAQuantityAndASwipedLineComesBack() {
        press("Pivo");
        press("Nápoje");
        press("Kofola");
        RecyclerView recycler = activity.findViewById(R.id.ucet_detail_recycler);
        // The recycler creates row views only after a layout pass, which getChildAt below needs.
        recycler.requestLayout();
        settle();
        // A long click on the Pivo row opens the numpad; 3 then done sets its quantity, giving 3 ×
        // 2.0 + 1.5 = 7.5, and hides the numpad.
        recycler.getChildAt(0).performLongClick();
        settle();
        View numpad = activity.findViewById(R.id.ucet_detail_numpad);
        assertEquals(View.VISIBLE, numpad.getVisibility());
        numpad.findViewById(R.id.mkkey_3).performClick();
        numpad.findViewById(R.id.mkkey_done).performClick();
        settle();
        assertEquals(3.0, lines().get(0).getQuantity(), 0.001);
        assertEquals(app.getString(R.string.ucet_detail_total, 7.5), total());
        assertEquals(View.GONE, numpad.getVisibility());

        // The swipe goes through the adapter's own callback, unwrapped from the swipe wrappers,
        // instead of a touch gesture. Only after performAction and then slideAnimationEnd is the
        // Pivo line gone, leaving 1.5.
        AccountDetailAdapter adapter = WrapperAdapterUtils.findWrappedAdapter(recycler.getAdapter(), AccountDetailAdapter.class);
        SwipeResultAction action = adapter.onSwipeGroupItem(null, 0, SwipeableItemConstants.RESULT_SWIPED_RIGHT);
        action.performAction();
        action.slideAnimationEnd();
        settle();
        assertEquals(1, lines().size());
        assertEquals(app.getString(R.string.ucet_detail_total, 1.5), total());

        // The snackbar's undo restores the line with its quantity 3, both in storage and in the
        // adapter, so the total is 7.5 again.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        settle();
        assertEquals(2, lines().size());
        assertEquals(2, adapter.getGroupCount());
        assertEquals(app.getString(R.string.ucet_detail_total, 7.5), total());

        // Leaving the Nápoje list brings K1 back for Ďalšie. Fľaša then lowers the total by its
        // price, 7.5 − 0.2 = 7.3, on screen and on the receipt.
        detail().handleBackPressed();
        press("Ďalšie");
        press("Fľaša");
        assertEquals(app.getString(R.string.ucet_detail_total, 7.3), total());
        assertEquals(7.3, ReceiptStore.findOpen(app, detail().getAccountId()).getPriceWithVat(), 0.001);
    }
}
