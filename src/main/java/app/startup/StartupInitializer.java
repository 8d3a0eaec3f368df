/*
 * Builds the two module graphs and publishes them in static holders: ComponentLocator.instance for
 * the stock module and ServiceLocator.instance for the fiscal one. init assigns both afresh on
 * every call, so a second run, as from ServerParams.setDatabase, replaces the earlier graphs with
 * ones built on the current settings. Both builders read AppSettings, which must be ready before
 * init runs.
 */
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

import app.prefs.AccessControlSettings;
import app.receipt.PrintMode;
import daldenor.core.BalanceMode;
import daldenor.core.DaldenorConfig;
import daldenor.core.DaldenorFactory;
import daldenor.core.ServiceLocator;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;

/**
 * Joins the parts of the app that are built at start-up, after logging, the database and the
 * preference defaults are ready.
 */
public class StartupInitializer {

    public static void init(Application app, boolean reinit) {
        initStockModule(app);
        initFiscalModule(app);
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

    /**
     * The fiscal module on the device parameters the back office gave the company (device type,
     * its address, line width, card terminal) and the back-office connection of the settings; a
     * fresh install, with none of them, gets the emulator.
     */
    private static void initFiscalModule(Application app) {
        AppSettings settings = AppSettings.getInstance(app);
        AccessControlSettings device = new AccessControlSettings(app,
                String.valueOf(MKCasnikApplication.getApp(app).getServerParams().getCompanyId()));
        // A character count of 0 or less falls back to 40 columns; a stored 48 stays 48, and the
        // same width goes to both the connection and the config.
        int lineWidth = device.getDaldenorCharCount() > 0 ? device.getDaldenorCharCount() : 40;
        // Printing is off unless the POS flag is set; with it, receipt confirmation picks double
        // print, otherwise single print.
        PrintMode printMode = !device.isDaldenorPosActive() ? PrintMode.DISABLED
                : device.isDaldenorReceiptConfirmation() ? PrintMode.ENABLED_DOUBLE_PRINT : PrintMode.ENABLED_SINGLE_PRINT;
        DaldenorConfig.Settings connection = new DaldenorConfig.Settings(settings.getServerAddress(), settings.getServerPort(),
                settings.getDatabaseName(), 1, lineWidth, 30000);
        ServiceLocator.instance = new DaldenorFactory(new DaldenorConfig(connection, settings.getDeviceId(), lineWidth, printMode,
                device.getDaldenorTypeValue(), 0L, BalanceMode.BALANCE, device.getDaldenorPort(), settings.getDatabaseName(),
                R.color.color_primary_dark));
    }
}
