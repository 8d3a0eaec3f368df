/*
 * Hosts a two-page pager. Picking an area on the first page moves to the second page and hands it
 * the area, and picking a table there opens the bill screen for that table's code. The options
 * menu starts one of two server synchronisations behind a loading sheet that cannot be cancelled.
 * A shared listener closes the sheet, reloads whichever pages exist and reports the result.
 * Another menu item opens the fiscal screen with settings read for the current company.
 */
package sk.belvifen.casnik.view.tables;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

import app.account.TablesPagerAdapter;
import app.account2.TaskManager;
import app.error2.AppException;
import app.model.AccountCode;
import app.model.Area;
import sk.belvifen.casnik.R;
import sync.task.BaseSyncTask;
import sk.belvifen.casnik.view.receipts.UcetActivity;
import sk.belvifen.casnik.view.preferences.SettingsMasterActivity;

/**
 * Areas on the first page, the tables of the chosen area on the second.
 */
public class MainActivity extends AppCompatActivity
        implements LocationListFragment.OnLocationSelectedListener, TableGridFragment.OnTableSelectedListener {

    private ViewPager pager;
    private TablesPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        pager = findViewById(R.id.pager);
        // The adapter gets the platform fragment manager, while the loading sheet below uses the
        // support one, so their fragments live in different managers.
        adapter = new TablesPagerAdapter(getFragmentManager());
        pager.setPageTransformer(true, new TablesPagerAdapter.DepthPageTransformer());
        pager.setAdapter(adapter);
    }

    @Override
    public void onLocationSelected(Area location) {
        // The page is switched first. The second fragment may not exist yet, and then the area is
        // not passed on here.
        pager.setCurrentItem(1);
        TableGridFragment tables = adapter.getSecondFragment();
        if (tables != null) {
            tables.setLocation(location);
        }
    }

    @Override
    public void onTableSelected(AccountCode table, boolean required_confirmation) {
        // The bill screen receives the table code under KOD_STOLA and the flag under LONG_CLICK;
        // these keys must match what UcetActivity reads.
        startActivity(new Intent(this, UcetActivity.class)
                .putExtra("KOD_STOLA", table.getCode())
                .putExtra("LONG_CLICK", required_confirmation));
    }

    // --- back office (server) ---

    private app.loading.LoadingBottomSheet syncSheet;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            SettingsMasterActivity.start(this);
            return true;
        }
        int id = item.getItemId();
        // Both sync items share one sheet and one listener. The sheet is stored in syncSheet
        // before the task starts because showSyncResult dismisses it when the listener fires; it
        // cannot be cancelled, so it stays until then.
        if (id == R.id.menu_main_synchronization || id == R.id.menu_main_data_download) {
            syncSheet = app.loading.LoadingBottomSheet.newInstance(R.string.sync_running);
            syncSheet.setCancelable(false);
            syncSheet.show(getSupportFragmentManager(), "UI:LoadingDialog");
            if (id == R.id.menu_main_synchronization) {
                TaskManager.syncRecords(this, syncListener);
            } else {
                TaskManager.syncContacts(this, syncListener);
            }
            return true;
        }
        if (id == R.id.menu_main_ekasa) {
            openFiscalModule();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows how the synchronisation ended and reloads the areas and tables.
     */
    private final BaseSyncTask.TaskListener<Void> syncListener = new BaseSyncTask.TaskListener<Void>() {
        @Override
        public void onSuccess(int taskId, Void result) {
            showSyncResult(getString(R.string.sync_done));
        }

        @Override
        public void onError(int taskId, AppException appException) {
            // The failure text is the sync_failed string filled with the exception's message and
            // code.
            showSyncResult(getString(R.string.sync_failed, appException.getMessage(), appException.getCode()));
        }
    };

    private void showSyncResult(String text) {
        // dismissAllowingStateLoss lets the sheet close even when the result arrives after the
        // activity has saved its state, where a plain dismiss would throw.
        syncSheet.dismissAllowingStateLoss();
        // Each page is reloaded only if the adapter has already created it.
        if (adapter.getFirstFragment() != null) {
            adapter.getFirstFragment().loadLocations();
        }
        if (adapter.getSecondFragment() != null) {
            adapter.getSecondFragment().loadTables();
        }
        Snackbar.make(findViewById(R.id.snackbarPosition), text, Snackbar.LENGTH_LONG).show();
    }

    // --- fiscal module ---

    /**
     * Opens the eKasa screen; its Z closure first asks for the balance form when the company
     * records the day's transfers, proposing the carry-over the back office presets.
     */
    private void openFiscalModule() {
        // Settings are looked up by the company id from the server parameters, converted to a
        // string. The transfer-recording flag and the transfer prefix then go into the arguments
        // of the fiscal screen.
        app.prefs.AccessControlSettings device = new app.prefs.AccessControlSettings(this,
                String.valueOf(sk.belvifen.casnik.MKCasnikApplication.getApp(this).getServerParams().getCompanyId()));
        sk.belvifen.daldenor.architecture.framework.ui.DaldenorTestActivity.start(this, new args.ActivityArgs.Builder()
                .setShowBalanceForm(device.isDaldenorTransferRecording())
                .setExtendedBalanceCarryDefault(device.getDaldenorTransferPrefix())
                .build());
    }
}
