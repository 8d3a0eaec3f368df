package app.startup;

import android.app.Application;

import app.dao.Encryption;
import app.di.AppComponent;
import app.di.ComponentLocator;
import app.di.SyncConfig;
import app.logging.Logging;
import app.settings.Settings;
import app.store.DataStore;
import app.store.Network;
import app.transport.Transport;
import util.AppSettings;

/**
 * Joins the parts of the app that are built at start-up, after logging, the database and the
 * preference defaults are ready.
 */
public class StartupInitializer {

    public static void init(Application app, boolean reinit) {
        initStockModule(app);
    }

    /**
     * The stock module's graph on the back-office connection of the settings; the device id names
     * this device's uploads (SyncConfig's base of the queue name).
     */
    private static void initStockModule(Application app) {
        AppSettings settings = AppSettings.getInstance(app);
        SyncConfig config = new SyncConfig(true, settings.getDeviceId(), settings.getAppInfo(), 30000, null, null, 3);
        ComponentLocator.instance = new AppComponent(config, new Transport(), new Encryption(), new DataStore(),
                new Network(), new Settings(), new Logging());
    }
}
