/*
 * Stores, in a named PreferencesStore, the flags and values the sync reads from the chosen
 * database's config, and saves the whole config to AccessControlSettings under the company id.
 * Here setDatabase writes these keys, except the pending-changes flag, and the getters read them
 * back; the getters that need more than a stored flag open AccessControlSettings again under the
 * stored company id. After writing, setDatabase reruns the start-up wiring, so the fiscal module
 * is rebuilt for the new company.
 */
package app.server;

import android.content.Context;

import app.prefs.PreferencesStore;

/**
 * Parameters the back-office server reported for this device.
 */
public class ServerParams extends PreferencesStore {

    public ServerParams(Context context, String name) {
        super(context, name);
        // setDatabase later casts this context to Application for the start-up code, and every
        // AccessControlSettings here is opened on it.
        this.appContext = context.getApplicationContext();
    }

    public String getServerVersion() {
        // The version is looked up in the access settings of the stored company, so it follows the
        // last setDatabase call.
        return new app.prefs.AccessControlSettings(appContext, getString(COMPANY_ID)).getServerVersion();
    }

    // --- back office (server) ---

    private static final String COMPANY_ID = "CompanyId";
    private static final String ADMIN = "Admin";
    private static final String ADDRESS_BOOK = "Adresar";
    private static final String CARD_PAYMENT = "platidlaBankKarta";
    private static final String CHEQUE_PAYMENT = "platidlaSek";
    private static final String AUTO_LOGOUT_MINUTES = "UzivateliaAutoLogoutMinutes";
    private static final String PENDING_CHANGES = "PendingChanges";

    private Context appContext;

    /**
     * Keeps the device parameters of the chosen database: here the ones the sync reads, and all
     * of them in the access settings of its company, on which the fiscal module is built again.
     */
    public void setDatabase(server.ServerDatabase database) {
        app.config.StoreConfig config = database.getConfig();
        // The full config is saved under the config's own id, before COMPANY_ID is overwritten
        // with that id.
        new app.prefs.AccessControlSettings(appContext, config.getId()).saveSettings(config);
        putString(COMPANY_ID, config.getId());
        putBoolean(ADMIN, config.isUsers());
        putBoolean(ADDRESS_BOOK, config.isAddressBook());
        putBoolean(CARD_PAYMENT, config.isBankCardPayment());
        putBoolean(CHEQUE_PAYMENT, config.isCashPayment());
        putInt(AUTO_LOGOUT_MINUTES, config.getUserAutoLogoffMinutes());
        // This must run after COMPANY_ID is written, because the fiscal set-up reads the company
        // id from the application's server params to choose the access settings.
        app.startup.StartupInitializer.init((android.app.Application) appContext, true);
    }

    /**
     * The device manages the users: the user list is downloaded.
     */
    public boolean isAdmin() {
        return getBoolean(ADMIN);
    }

    /**
     * The lunch menu is synchronised with the bills.
     */
    public boolean isRestaurantMode() {
        // Before any database is chosen the id is null, and the result is false without opening
        // any access settings.
        return getString(COMPANY_ID) != null
                && new app.prefs.AccessControlSettings(appContext, getString(COMPANY_ID)).isSyncLunchMenu();
    }

    public boolean needsAddressBook() {
        return getBoolean(ADDRESS_BOOK);
    }

    public void setHasPendingChanges(boolean pending) {
        putBoolean(PENDING_CHANGES, pending);
    }

    /**
     * Minutes in the background after which the waiter is logged out; 0 when never set.
     */
    public int getUserAutoLogoutMinutes() {
        return getInt(AUTO_LOGOUT_MINUTES);
    }

    /**
     * Payment by bank card is offered when the bill is closed.
     */
    public boolean hasCardPayment() {
        return getBoolean(CARD_PAYMENT);
    }

    /**
     * Payment by cheque is offered when the bill is closed.
     */
    public boolean hasChequePayment() {
        return getBoolean(CHEQUE_PAYMENT);
    }

    // --- fiscal module ---

    /**
     * The company of the chosen database, whose access settings hold the fiscal device's
     * parameters; null before a database is chosen.
     */
    public String getCompanyId() {
        return getString(COMPANY_ID);
    }
}
