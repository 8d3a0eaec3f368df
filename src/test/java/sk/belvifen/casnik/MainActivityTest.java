/*
 * Robolectric tests for MainActivity's area and table screen, run against the app's own database
 * session. setUp inserts three areas, tables on two of them, and one open account on table T2,
 * then sets the current user. Each test adds touch operations and shared-preference values as
 * needed, then builds the activity and reads its list, grid, pager and dialogs. With the
 * no-snack-bar preference set, the screen's messages are checked through the latest dialog. The
 * last test recreates the activity to check the loading sheet survives.
 */
package sk.belvifen.casnik;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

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

import app.database.DaoSession;
import app.loading.LoadingBottomSheet;
import app.model.AccountCode;
import app.model.Area;
import app.model.Account;
import app.model.TouchOperation;
import sk.belvifen.casnik.view.tables.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The application and its DaoSession are taken once per test instance, so each insert in setUp
     * is visible to the activity built later.
     */
    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();
    private final DaoSession session = app.getDaoSession();

    @Before
    public void setUp() {
        // The user id is set before any activity starts, since which areas the list shows is
        // checked against this user.
        MKCasnikApplication.setCurrentUserId(1);
        // The final argument differs per area, and the tests expect only some areas to be listed
        // for user 1.
        session.getUctyPriestoryDao().insert(new Area(null, "SALA", "Sála", "#FFE082", ""));
        session.getUctyPriestoryDao().insert(new Area(null, "BAR", "Bar", "#90CAF9", ";2;"));
        session.getUctyPriestoryDao().insert(new Area(null, "TERASA", "Terasa", "#A5D6A7", ";1;12;"));
        session.getUctyKodyDao().insert(table("T1", "TERASA"));
        session.getUctyKodyDao().insert(table("T2", "TERASA"));
        session.getUctyKodyDao().insert(table("B1", "BAR"));
        // An account on T2 is what makes its grid cell show the receipt marker, so the grid yields
        // "T2*" while T1 stays "T1".
        session.getUctyDao().insert(new Account(null, null, new Date(), "T2", "", 0d, 1, 1L, null, false, "H"));
    }

    private static AccountCode table(String code, String area) {
        return new AccountCode(null, code, "Stôl " + code, area, null, "#FFFFFF", null, null, null, null, null);
    }

    /**
     * setup() drives the activity through create, start and resume; idling the main looper then
     * runs posted work so adapters and dialogs are filled before the assertions.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The adapter's view is built directly rather than read from the laid-out grid, and a star is
     * appended when the receipt view is visible.
     */
    private static String tableLabel(GridView grid, int position) {
        View cell = grid.getAdapter().getView(position, null, grid);
        return ((TextView) cell.findViewById(R.id.table_label)).getText()
                + (cell.findViewById(R.id.table_receipt).getVisibility() == View.VISIBLE ? "*" : "");
    }

    @Test
    public void pickingAnAreaOfTheWaiterShowsItsTables() {
        MainActivity activity = start();
        ListView areas = activity.findViewById(R.id.list_priestorov);
        assertEquals(2, areas.getAdapter().getCount());
        assertEquals("Terasa", ((Area) areas.getAdapter().getItem(1)).getCode());

        // Clicking the second list item is expected to move the pager to page 1 and fill the grid
        // with that area's two tables.
        shadowOf(areas).performItemClick(1);

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        GridView grid = activity.findViewById(R.id.grid_of_tables);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("T1", tableLabel(grid, 0));
        assertEquals("T2*", tableLabel(grid, 1));
    }

    @Test
    public void defaultOperationNamesTheStartingAreaAndItsAreas() {
        // The operation starts in TERASA and lists TERASA and BAR, and the preference names it as
        // default; the list then holds one area and the grid the two terrace tables.
        session.getDotykOperacieDao().insert(new TouchOperation("Terasa", "K1", "TERASA", false, ";TERASA;BAR;", ""));
        app.getSharedPreferences("MK_CASNIK_SHARED_PREFS", Context.MODE_PRIVATE).edit()
                .putString("pref_server_default_operation", "Terasa").commit();

        MainActivity activity = start();

        ListView areas = activity.findViewById(R.id.list_priestorov);
        assertEquals(1, areas.getAdapter().getCount());
        GridView grid = activity.findViewById(R.id.grid_of_tables);
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void aDefaultAreaHiddenFromTheWaiterIsRefused() {
        // BAR as the starting area is expected to be refused for this user, hiding the grid and
        // showing the empty view next to it.
        session.getDotykOperacieDao().insert(new TouchOperation("Bar", "K1", "BAR", false, "", ""));
        app.getSharedPreferences("MK_CASNIK_SHARED_PREFS", Context.MODE_PRIVATE).edit()
                .putString("pref_server_default_operation", "Bar")
                .putBoolean("pref_display_common_no_snack_bar", true).commit();

        MainActivity activity = start();

        GridView grid = activity.findViewById(R.id.grid_of_tables);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, ((View) grid.getParent()).findViewById(R.id.empty_db_tv).getVisibility());
        assertEquals(app.getString(R.string.restaurant_navigation_priestor_access_snack_error), lastDialogMessage());
    }

    @Test
    public void withoutADefaultAreaTheMessageNamesWhatIsMissing() {
        app.getSharedPreferences("MK_CASNIK_SHARED_PREFS", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_display_common_no_snack_bar", true).commit();
        // The first start has no touch operations at all; the second has one but no default
        // preference, and each gets its own message.
        start();
        assertEquals(app.getString(R.string.restaurant_navigation_no_data_in_table_error), lastDialogMessage());

        session.getDotykOperacieDao().insert(new TouchOperation("Bar", "K1", "BAR", false, "", ""));
        start();
        assertEquals(app.getString(R.string.restaurant_navigation_no_default_operation_error), lastDialogMessage());
    }

    @Test
    public void theSyncSheetIsShownAgainWhenTheScreenIsRecreated() {
        session.getDotykOperacieDao().insert(new TouchOperation("Terasa", "K1", "TERASA", false, ";TERASA;BAR;", ""));
        app.getSharedPreferences("MK_CASNIK_SHARED_PREFS", Context.MODE_PRIVATE).edit()
                .putString("pref_server_default_operation", "Terasa").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The sheet is shown under the tag looked up again after recreate, so the check finds the
        // restored fragment instead of a new one.
        LoadingBottomSheet.newInstance(R.string.sync_running).show(controller.get().getSupportFragmentManager(), "UI:LoadingDialog");
        ShadowLooper.idleMainLooper();

        controller.recreate();
        LoadingBottomSheet sheet = (LoadingBottomSheet) controller.get().getSupportFragmentManager().findFragmentByTag("UI:LoadingDialog");
        TextView message = sheet.requireDialog().findViewById(R.id.loading_message);
        assertEquals(app.getString(R.string.sync_running), message.getText().toString());
    }

    /**
     * Reads the standard message view of the most recent dialog.
     */
    private static String lastDialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
