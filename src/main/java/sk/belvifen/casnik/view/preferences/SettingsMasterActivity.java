/*
 * Hosts the settings screens in frame_container. onCreate places the root preference fragment.
 * When a preference screen or fragment entry is tapped, the matching callback builds the next
 * fragment and passes it the preference key as its root. It then swaps the fragment in with slide
 * animations and adds the transaction to the back stack. sectionTitle carries the current section
 * name into the toolbar title and is cleared on back; the resets and server sections are refused
 * with a snackbar unless no users exist or the current user is an admin.
 */
package sk.belvifen.casnik.view.preferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import util.MathUtils;

import base.BaseActivity;

import app.account2.SnackHelper;

import app.preference.DataResetPreferencesFragment;
import app.preference.PollingPreferencesFragment;
import app.preference.PreferencesBaseFragment;
import app.preference.ReceiptsPreferencesFragment;
import app.preference.ServerPreferencesFragment;

import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;

import data.UserRepository;

public class SettingsMasterActivity extends BaseActivity implements
        PreferenceFragmentCompat.OnPreferenceStartScreenCallback,
        PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    /**
     * Null means the root screen, whose title is the plain settings label; only
     * onPreferenceStartScreen sets it.
     */
    private String sectionTitle;

    /**
     * Only sets arguments and does not show anything: the key goes under the argument name
     * PreferenceFragmentCompat reads as its root key, so the fragment opens on that nested screen.
     * The caller commits the transaction.
     */
    private void showFragment(PreferencesBaseFragment prefFragment, String pref) {

        Bundle args = new Bundle();
        args.putString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", pref);

        prefFragment.setArguments(args);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsMasterActivity.class);
        context.startActivity(intent);
    }

    /**
     * With a section name such as "Server", the title is built from label_settings_format; if
     * there is no action bar, the title is not set.
     */
    private void updateTitle() {
        String title = sectionTitle != null
                ? getString(R.string.label_settings_format, sectionTitle)
                : getString(R.string.label_settings);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        // Returning false lets the preference framework handle requests from other fragments
        // itself.
        if (!(caller instanceof PreferencesBaseFragment)) {
            return false;
        }

        // sectionTitle is left unchanged here, so the title keeps the current section.
        updateTitle();

        final PreferencesBaseFragment _prefFragment = new PreferencesBaseFragment();
        showFragment(_prefFragment, pref.getKey());

        // The key-based tag names both the fragment and its back-stack entry; back pops this
        // transaction and plays the reverse slide animations.
        final String TAG = "AgendaPrefsFragment_" + pref.getKey();

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                .replace(R.id.frame_container, _prefFragment, TAG)
                .addToBackStack(TAG)
                .commit();

        return true;
    }

    private final static String PREF_KEY_RESETS = "prefs_screen_resets";
    private final static String PREF_KEY_SERVER_DB = "prefs_screen_server_db";
    private final static String PREF_KEY_OTHERS = "prefs_screen_others";
    private final static String PREF_KEY_DISPLAY = "prefs_screen_display";

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        if (!(caller instanceof PreferencesBaseFragment)) {
            return false;
        }

        final String key = pref.getKey();

        // protect vital settings from unprivileged user
        boolean isAdminUser = ((UserRepository.getUserCount(this) == 0)
                || (MKCasnikApplication.hasCurrentUser()
                && UserRepository.isAdmin(SettingsMasterActivity.this, MKCasnikApplication.getCurrentUserId())));

        if (!isAdminUser && (PREF_KEY_RESETS.equals(key) || PREF_KEY_SERVER_DB.equals(key))) {
            new SnackHelper.SnackBuilder(SettingsMasterActivity.this)
                    .setLevelColor(1)
                    .setTextRes(R.string.prefs_access_denied)
                    .setActionRes(R.string.prefs_access_denied_info)
                    .show();
            // Returning true stops the framework from opening the screen itself after the
            // snackbar.
            return true;
        }

        PreferencesBaseFragment _prefFragment;

        switch (key) {
            case PREF_KEY_RESETS:
                _prefFragment = new DataResetPreferencesFragment();
                sectionTitle = getString(R.string.label_settings_section_resets);
                break;

            case PREF_KEY_SERVER_DB:
                _prefFragment = new ServerPreferencesFragment();
                sectionTitle = getString(R.string.label_settings_section_sd);
                break;

            case PREF_KEY_DISPLAY:
                _prefFragment = new ReceiptsPreferencesFragment();
                sectionTitle = getString(R.string.prefs_header_display);
                break;

            case PREF_KEY_OTHERS:
                _prefFragment = new PollingPreferencesFragment();
                sectionTitle = getString(R.string.prefs_header_others);
                break;

            default:
                // Any other screen key throws, so a new screen key in the preferences needs its
                // own case here.
                throw new IllegalArgumentException("Unknown section selected");
        }

        // sectionTitle was set in the switch before this call, so the new title shows the section.
        updateTitle();
        showFragment(_prefFragment, pref.getKey());

        final String TAG = "AgendaPrefsFragment_" + pref.getKey();

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                .replace(R.id.frame_container, _prefFragment, TAG)
                .addToBackStack(TAG)
                .commit();

        return true;
    }

    @Override
    public void onBackPressed() {
        // Back resets the title to the plain settings label before the fragment is popped.
        if (sectionTitle != null) {
            sectionTitle = null;
        }

        updateTitle();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        super.setupToolbar((Toolbar) findViewById(R.id.toolbar));
        MathUtils.setupActionBar(getSupportActionBar(), getTitle());

        // On recreation the fragment manager restores the fragment, so the root is added only on a
        // fresh start, reusing any fragment already under the same tag.
        if (savedInstanceState == null) {

            // Initial fragment host
            Fragment newFrag;
            final String TAG = "AgendaPrefsFragment";
            newFrag = getSupportFragmentManager().findFragmentByTag(TAG);
            if (newFrag == null) {
                newFrag = new PreferencesBaseFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, newFrag, TAG).commit();
        }
    }
}
