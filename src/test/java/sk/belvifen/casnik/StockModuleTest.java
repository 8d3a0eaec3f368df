/*
 * Covers the Room-based database module: ComponentLocator's list view model and view-model factory
 * for a named data source, migration of a version 1 Room database, and a diagnostic log written to
 * a file and uploaded to the back office. Writes run on a worker thread that is joined before
 * reading, and reads go through LiveData, which await observes while idling the main looper. The
 * diagnostic test drives a not-yet-started back-office server, then a started one, and checks the
 * log file and the uploads it received.
 */
package sk.belvifen.casnik;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.di.ComponentLocator;
import app.diagnostic.DiagnosticViewModel;
import app.listing.ListViewModelBase;
import app.report.ReportTask;
import app.result.Result;
import app.result.WarningCategory;
import app.task.ApiCallTask;
import backoffice.BackOffice;
import loader.StringLoader;
import logging.LoggerProvider;
import payment.entity.Link;
import payment.entity.TransactionRecord;
import task.ConfiguredTask;
import sk.belvifen.mk_database.architecture.framework.database.MkDatabase;
import util.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StockModuleTest {

    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();

    /** Waits on the main looper for the LiveData's value, computed on a background thread. */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        // A one-element array lets the lambda store the value, since captured locals must be
        // effectively final.
        final Object[] value = new Object[1];
        // observeForever needs no lifecycle owner; the observer is never removed.
        data.observeForever(v -> value[0] = v);
        // Polls up to 500 times with 10 ms sleeps, about 5 s. A null value counts as not yet
        // delivered, so LiveData whose value is null fails the assertNotNull.
        for (int i = 0; i < 500 && value[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(value[0]);
        // The cast holds because only the observer of data, a LiveData of T, writes into the
        // array.
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    @Test
    public void componentLocatorServesTheRoomTablesOfADataSource() throws Exception {
        // The list view model for data source "lipa" is obtained before the row exists, so the
        // item list must reflect the later write.
        ListViewModelBase<WarningCategory> lines = ComponentLocator.getFactory(app, "lipa");
        Thread writer = new Thread(() -> MkDatabase.getInstance(app, "lipa").linkDao().upsert(new Link(0L, "L1", "Linka 1")));
        writer.start();
        writer.join();

        List<WarningCategory> items = await(lines.getItems());
        assertEquals(1, items.size());
        // The items are typed as WarningCategory, but the row written is a Link, so the test casts
        // to read its code.
        assertEquals("L1", ((Link) items.get(0)).getLink());

        // The factory builds each of its view models on the graph of the data source.
        ViewModelProvider.Factory factory = ComponentLocator.getViewModelFactory(app, "lipa");
        for (Class<? extends ViewModel> type : Arrays.asList(StringLoader.class, ReportTask.class,
                DiagnosticViewModel.class, ConfiguredTask.class, ApiCallTask.class)) {
            // create must return an instance of exactly the requested class for every type in the
            // list.
            assertTrue(type.isInstance(factory.create(type)));
        }
    }

    @Test
    public void version1DatabaseIsMigratedToVersion3() throws Exception {
        // A version 1 schema is written by hand into the file "MK_old", with one row in sortimenty
        // that must survive the migration.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("MK_old"), null);
        old.execSQL("CREATE TABLE `dotyk_operacie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `popis` TEXT NOT NULL DEFAULT '', `klavesnica` TEXT NOT NULL DEFAULT '', `priestor` TEXT NOT NULL DEFAULT '', `always_use_const_key` INTEGER NOT NULL DEFAULT false, `priestory` TEXT NOT NULL DEFAULT '', `sklad` TEXT NOT NULL DEFAULT '')");
        old.execSQL("CREATE UNIQUE INDEX `index_dotyk_operacie_popis` ON `dotyk_operacie` (`popis`)");
        old.execSQL("CREATE TABLE `uziv_klavesnice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kod` TEXT NOT NULL DEFAULT '', `popis` TEXT NOT NULL DEFAULT '', `pocetX` INTEGER NOT NULL DEFAULT 0, `pocetY` INTEGER NOT NULL DEFAULT 0, `klavesy` TEXT NOT NULL DEFAULT '', `jaskorekcia` INTEGER NOT NULL DEFAULT 0, `jasbielepismo` INTEGER NOT NULL DEFAULT 0)");
        old.execSQL("CREATE TABLE `sortimenty` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sortiment` TEXT NOT NULL, `popis` TEXT NOT NULL)");
        old.execSQL("INSERT INTO `sortimenty` (`sortiment`, `popis`) VALUES ('S1', 'Nápoje')");
        old.setVersion(1);
        old.close();

        // The test expects data source "old" to open the file "MK_old" and migrate it to the
        // current version before the DAOs are used.
        MkDatabase db = MkDatabase.getInstance(app, "old");
        // The record table is absent from the version 1 schema, so writing and reading this record
        // shows the migration created it. The test expects 'P' back from getType, the 1000 ms date
        // from getCreatedAt and the sixth argument, 3, from getMaxAmount.
        TransactionRecord document = new TransactionRecord(null, 7, "P1", 'P', null, 3L, new Date(1000), "L1", "d", "n");
        Thread writer = new Thread(() -> db.recordDao().upsert(document));
        writer.start();
        writer.join();

        assertEquals("S1", await(db.sortimentDao().observeAll()).get(0).getSortiment());
        TransactionRecord read = await(db.recordDao().observeAll()).get(0);
        assertEquals('P', read.getType());
        assertEquals(new Date(1000), read.getCreatedAt());
        assertEquals(Long.valueOf(3), read.getMaxAmount());
    }

    @Test
    public void diagnosticDataIsLoggedToAFileAndSentWhenTurnedOff() throws Exception {
        // The server is created but not started until later, so its data starts with an empty
        // "logs" array.
        BackOffice server = new BackOffice();
        SharedPreferences prefs = app.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString("pref_server_address", "127.0.0.1").putString("pref_server_port", "1")
                .putString("pref_server_device_id", "pokladna-1").commit();

        // With diagnostic data enabled, a single warning through the global logger must create
        // network.log in the app's files directory.
        prefs.edit().putBoolean("pref_server_diagnostic_data", true).commit();
        LoggerProvider.getLogger().warn("TEST", "diagnostika zapnuta");
        File log = new File(app.getFilesDir(), "network.log");
        assertTrue(log.exists());

        // No server at the address: the data stay for the next try.
        prefs.edit().putBoolean("pref_server_diagnostic_data", false).commit();
        // The failed send must keep the log file and leave the server's logs empty.
        Result<Void> failed = await(send());
        assertTrue(failed.isFailure());
        assertTrue(log.exists());
        assertEquals(0, server.data().getJSONArray("logs").length());

        // start(0) takes a free port; port() reads it back, and it is stored in the settings
        // before the successful send.
        server.start(0);
        try {
            prefs.edit().putString("pref_server_port", String.valueOf(server.port())).commit();
            assertTrue(await(send()).isSuccess());
        } finally {
            // Stopping in finally releases the port even when the send assertion fails.
            server.stop();
        }
        JSONArray logs = server.data().getJSONArray("logs");
        assertEquals(1, logs.length());
        JSONObject upload = logs.getJSONObject(0);
        // The upload is named after the device id from the settings, and after the successful
        // upload the log file is deleted.
        assertEquals("pokladna-1", upload.getString("filename"));
        assertTrue(upload.getString("data").contains("diagnostika zapnuta"));
        assertFalse(log.exists());
    }

    private LiveData<Result<Void>> send() {
        // The data source is null here, unlike the "lipa" source of the first test.
        ViewModelProvider.Factory factory = ComponentLocator.getViewModelFactory(app, null);
        // A new ViewModelStore on each call makes get create a fresh view model instead of
        // returning one kept from an earlier send.
        DiagnosticViewModel viewModel = new ViewModelProvider(new ViewModelStore(), factory).get(DiagnosticViewModel.class);
        // The returned LiveData is the one await observes; its Result tells success from failure.
        viewModel.w();
        return viewModel.getResult();
    }
}
