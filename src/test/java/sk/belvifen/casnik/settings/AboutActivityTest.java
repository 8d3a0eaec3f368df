/*
 * Walks from the settings root into the about screen. It checks the version text, the dial and
 * manual intents fired by its buttons, and the dialog that a long press on the version opens.
 * Under Robolectric, started activities are only recorded. The test therefore takes each intent
 * with getNextStartedActivity and builds the about activity from it by hand.
 */
package sk.belvifen.casnik.settings;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model.DateFormats;
import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.AboutActivity;
import sk.belvifen.casnik.view.preferences.SettingsMasterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final MKCasnikApplication app = (MKCasnikApplication) RuntimeEnvironment.getApplication();

    @Test
    public void aboutShowsTheVersionAndItsButtonsFireTheirIntents() {
        // An address is stored first. ServerSettingsTest shows that without one, settings open on
        // a different screen for the admin user, where pref_screen_about would not be found.
        app.getSharedPreferences("MK_CASNIK_SHARED_PREFS", Context.MODE_PRIVATE).edit().putString("pref_server_address", "127.0.0.1").commit();
        SettingsMasterActivity settings = SettingsTest.openSettings();
        ((PreferenceFragmentCompat) SettingsTest.shown(settings)).findPreference("pref_screen_about").performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        TextView version = about.findViewById(R.id.aboutVersion);
        // The expected text is formatted from the same resource with "1.0" and
        // DateFormats.fixedDateText. The test therefore follows changes to the format string but
        // not to the version or date passed in.
        assertEquals(app.getString(R.string.about_version, "1.0", DateFormats.fixedDateText), version.getText().toString());

        about.findViewById(R.id.aboutCallBtn).performClick();
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // ACTION_DIAL with a tel: URI opens the dialler with the number filled in; it does not
        // place a call.
        assertEquals("tel:" + app.getString(R.string.about_phone_number), call.getDataString());

        about.findViewById(R.id.aboutManualBtn).performClick();
        assertEquals(app.getString(R.string.about_manual_url), shadowOf(about).getNextStartedActivity().getDataString());

        // performLongClick returns true only when a listener consumed the press, and the dialog it
        // opens must then be the latest one showing.
        assertTrue(version.performLongClick());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
