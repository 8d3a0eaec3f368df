/*
 * Subclasses inherit a login check on resume, toolbar setup, Up-button handling and a loading
 * dialog created on demand. Each resume notifies the application and then runs requireLogin. That
 * method finishes the activity and opens the login screen when a session time is set but no one is
 * logged in. showLoading builds the LoadingViewModel and its dialog observer on first use, and
 * later calls only set the state.
 */
package base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.loading.LoadingDialogObserver;

import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.LoginActivity;

import ui.AppActivity;

import user.UserKeyboard;

import viewmodel.LoadingState;
import viewmodel.LoadingViewModel;

/**
 * Base activity handling the login check and the loading indicator.
 */
public abstract class BaseActivity extends AppActivity {

    private LoadingViewModel viewModel;

    public abstract void initViews();

    protected void requireLogin() {
        // A session time of zero or less skips the check entirely.
        if (UserKeyboard.getSessionTime(this) > 0
                && !MKCasnikApplication.isLoggedIn()) {
            finish();
            LoginActivity.startClearingTask(this);
        }
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void showLoading() {
        // The observer is registered only once per activity instance. Registering on every call
        // would attach duplicate observers to the same state.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
            LoadingDialogObserver dialogObserver = new LoadingDialogObserver(
                    getSupportFragmentManager(), R.string.use_case_loading_default);
            viewModel.getLoadingState().observe(this, dialogObserver);
        }
        viewModel.getLoadingState().setValue(LoadingState.SHOWN);
    }

    public void hideLoading() {
        // Before any showLoading there is no model, so this is a no-op.
        if (viewModel != null) {
            viewModel.getLoadingState().setValue(LoadingState.HIDDEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the toolbar's Up arrow and is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MKCasnikApplication.onActivityPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MKCasnikApplication.onActivityResumed();

        // Runs on every resume, so returning to this activity after a logout also redirects to
        // login.
        requireLogin();
    }
}
