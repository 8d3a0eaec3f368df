package app.session;

import app.config.AppConfig;

import prefs.PrefsProvider;
import prefs.SharedStore;

public final class SessionHolder {
    private final AppConfig config;
    private final SharedStore store;

    /**
     * Always binds to the store named "common", whatever the config.
     */
    public SessionHolder(AppConfig config) {
        SharedStore store = PrefsProvider.get("common");
        this.config = config;
        this.store = store;
    }
}
