/*
 * View contract for Session lists that adds nothing to ListSource.
 */
package app.presenter;

import app.listing.ListSource;
import session.Session;

public interface SettingsView extends ListSource<Session> {}
