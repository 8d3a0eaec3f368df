/*
 * Drives the server connection settings screen, where tapping list and dialog preferences starts
 * network tasks that update entries or summaries from their callbacks. Each task receives the app
 * info from the settings store and the device id read once in onCreatePreferences. Each reports
 * back through a completion listener that hides the preference's progress and shows a colored
 * snackbar on failure or success. Registration codes entered in the dialog are never saved as the
 * preference value; they only start the registration request. Changing the chosen database copies
 * its display label into the settings store and the summary.
 */
package app.preference;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.material.snackbar.Snackbar;

import app.account2.SnackHelper;
import app.model.TouchOperation;
import app.diagnostic.DiagnosticViewModel;
import app.di.ComponentLocator;
import app.error2.AppException;
import app.loader.TouchOperationLoader;
import app.sync.DefaultOperationsTask;
import app.tasks.GetDatabasesTask;
import app.tasks.RegisterDeviceTask;
import app.tasks.TestConnectionTask;
import util.MathUtils;

import sk.belvifen.casnik.R;
import sk.belvifen.casnik.utils.preferences.AsyncDialogPreference;
import sk.belvifen.casnik.utils.preferences.AsyncListPreference;
import sk.belvifen.casnik.utils.preferences.SimpleAsyncPreference;

import task.async.CancellableAsyncTask;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ServerPreferencesFragment extends PreferencesBaseFragment {

    /**
     * Fills the database list from the map the task returns. On failure the list keeps whatever
     * entries it had, and a snackbar shows the exception message.
     */
    private void loadDatabaseNames(final Preference preference) {
        final AsyncListPreference listPreference = (AsyncListPreference) preference;
        final GetDatabasesTask task = new GetDatabasesTask(preferenceStore.getAppInfo(), deviceId);
        task.getDatabasesAsync2(new CancellableAsyncTask.CompletionListener<Map<String, String>>() {
            @Override
            public void onFailure(AppException e) {
                listPreference.hideProgress();
                showErrorDialog(e, R.string.pref_database_loading_failure_snack_text);
            }

            @Override
            public void onSuccess(Map<String, String> result) {
                listPreference.hideProgress();
                listPreference.setEntriesFromMap(result);
            }
        });
    }

    /**
     * The task's Integer result is ignored. On success the operations are reloaded locally with
     * TouchOperationLoader, and their codes become both the entries and the values.
     */
    private void loadDefaultOperations(final Preference preference) {
        final AsyncListPreference listPreference = (AsyncListPreference) preference;
        final DefaultOperationsTask task = new DefaultOperationsTask(getActivity(), preferenceStore.getAppInfo(), deviceId);
        task.loadDefaultOperationsAsync(new CancellableAsyncTask.CompletionListener<Integer>() {
            @Override
            public void onFailure(AppException e) {
                listPreference.hideProgress();
                showErrorDialog(e, R.string.pref_database_loading_failure_snack_text);
            }

            @Override
            public void onSuccess(Integer result) {
                listPreference.hideProgress();
                List<TouchOperation> operations = TouchOperationLoader.load(getActivity());
                Map<String, String> values = buildDisplayMap(operations);
                listPreference.setEntriesFromMap(values);
            }
        });
    }

    /**
     * Always returns false, so the preference never persists the entered code. A String value
     * starts registration; any other type is ignored.
     */
    private boolean onRegistrationChange(Preference preference, Object newValue) {
        if (newValue instanceof String) {
            registerServer(preference, (String) newValue);
        }

        return false;
    }

    /**
     * Shows progress before starting the task. Both callbacks hide it and replace the summary with
     * a success or an error text.
     */
    private void registerServer(Preference preference, String code) {
        final AsyncDialogPreference dialogPreference = (AsyncDialogPreference) preference;
        dialogPreference.showProgress();
        RegisterDeviceTask task = new RegisterDeviceTask(preferenceStore.getAppInfo(), deviceId, code);
        task.registerAsync2(new CancellableAsyncTask.CompletionListener<Void>() {
            @Override
            public void onFailure(AppException e) {
                dialogPreference.hideProgress();
                dialogPreference.setSummary(R.string.pref_server_registration_error);
                showErrorDialog(e, R.string.pref_server_registration_failure_snack_text);
            }

            @Override
            public void onSuccess(Void result) {
                dialogPreference.hideProgress();
                dialogPreference.setSummary(R.string.pref_server_registration_success);
                showSuccessSnack(R.string.pref_server_registration_success_snack_text);
            }
        });
    }

    /**
     * Read from the settings store in onCreatePreferences and passed to every server task and to
     * the device id summary.
     */
    private String deviceId;

    private void bindSummaries() {
        findPreference("pref_server_database_name").setSummary(preferenceStore.getDatabaseName());
        findPreference("pref_server_default_operation").setSummary(preferenceStore.getDefaultOperation());
        findPreference("pref_server_device_id").setSummary(getString(R.string.pref_server_device_id_summary_with_id, deviceId));
        // The listener delegates to onRegistrationChange, whose false result keeps the entered
        // value from being saved.
        findPreference("pref_server_registration").setOnPreferenceChangeListener((preference, newValue) -> ServerPreferencesFragment.this.onRegistrationChange(preference, newValue));
    }

    /**
     * Shows a level-1 snackbar with the given text and the exception message as its action info.
     */
    private void showErrorDialog(final AppException exception, final int textId) {
        new SnackHelper.SnackBuilder(getActivity())
                .setLevelColor(1)
                .setTextRes(textId)
                .setActionInfo(exception.getMessage())
                .show();
    }

    /**
     * Shows a short level-3 snackbar with no action.
     */
    private void showSuccessSnack(final int messageId) {
        new SnackHelper.SnackBuilder(getActivity())
                .setLevelColor(3)
                .setTextRes(messageId)
                .setDuration(Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * The Boolean result is not inspected, so any successful completion shows the success
     * snackbar.
     */
    private void testConnection(Preference preference) {
        final SimpleAsyncPreference simplePreference = (SimpleAsyncPreference) preference;

        final TestConnectionTask task = new TestConnectionTask(preferenceStore.getAppInfo(), deviceId);
        task.testAsync2(new CancellableAsyncTask.CompletionListener<Boolean>() {
            @Override
            public void onFailure(AppException e) {
                simplePreference.hideProgress();
                showErrorDialog(e, R.string.pref_server_test_connection_error);
            }

            @Override
            public void onSuccess(Boolean result) {
                simplePreference.hideProgress();
                showSuccessSnack(R.string.pref_server_test_connection_success);
            }
        });
    }

    private Map<String, String> buildDisplayMap(List<TouchOperation> values) {
        // A TreeMap ordered by MathUtils.keyComparator sorts the codes. Codes the comparator
        // treats as equal collapse into one entry, and the later value replaces the earlier one.
        Map<String, String> map = new TreeMap<>(MathUtils.keyComparator);
        for (TouchOperation item : values) {
            map.put(item.getCode(), item.getCode());
        }
        return map;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // super assigns preferenceStore and inflates the preferences, so it must run before
        // reading the device id and before bindSummaries, which use both.
        super.onCreatePreferences(savedInstanceState, rootKey);
        deviceId = preferenceStore.getDeviceId();
        bindSummaries();
    }

    @Override
    public boolean onPreferenceTreeClick(final Preference preference) {
        switch (preference.getKey()) {
            case "pref_server_database_name":
                loadDatabaseNames(preference);
                return true;
            case "pref_server_default_operation":
                loadDefaultOperations(preference);
                return true;
            case "pref_server_test":
                testConnection(preference);
                return true;
            // The checkbox has already toggled, so an unchecked state means the user just turned
            // it off. In that case the fragment-scoped DiagnosticViewModel's w() is called, and
            // the click still continues to the base handler.
            case "pref_server_diagnostic_data":
                final CheckBoxPreference pref = (CheckBoxPreference) preference;
                if (!pref.isChecked()) {
                    ViewModelProvider.Factory factory = ComponentLocator.getViewModelFactory(requireContext(), null);
                    DiagnosticViewModel viewModel = new ViewModelProvider(this, factory).get(DiagnosticViewModel.class);
                    viewModel.w();
                }
                break;
        }

        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        switch (key) {
            case "pref_server_database_name":
                final ListPreference preference = (AsyncListPreference) findPreference(key);
                // The stored database name is the entry label at the selected value's index, not
                // the value itself. The value must be among the entries, or the index is -1 and
                // the array lookup fails.
                final int index = preference.findIndexOfValue(preference.getValue());
                final String value = preference.getEntries()[index].toString();
                preferenceStore.setDatabaseName(value);
                preference.setSummary(value);
                break;
        }
    }
}
