package app.startup;

import android.app.Application;

/**
 * Joins the parts of the app that are built at start-up, after logging, the database and the
 * preference defaults are ready.
 */
public class StartupInitializer {

    public static void init(Application app, boolean reinit) {
    }
}
