/*
 * Hosts the customer picker. It sets up the list layout and the toolbar title, then waits for a
 * customer id that the list fragment writes into the activity-scoped SelectedIdViewModel. When the
 * activity was started through createIntent, the chosen record is looked up and its id is returned
 * to the caller under RESULT_CODE_KEY, then the activity finishes. Started any other way, a
 * selection does nothing here.
 */
package sk.belvifen.casnik.architecture_cleanup.features.adresar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import customerlist.SelectedIdViewModel;

import app.model.Adresar;

import query.CustomerQuery;

import sk.belvifen.casnik.R;
import sk.belvifen.casnik.architecture_cleanup.features.adresar.view.list.FixScrollingFooterBehavior;

import util.MathUtils;

public class AdresarActivity extends BaseActivity {

    /**
     * createIntent puts this marker into the launching intent, and handleSelectedId returns a
     * result only when the intent carries this exact value.
     */
    private static final int REQUEST_ACTION = 741;

    private static final String RESULT_CODE_KEY = "RESULT_CODE_KEY";

    public static long getResultCodeFromIntent(Intent intent){
        // Returns 0 when the result intent carries no id extra.
        return intent.getLongExtra(RESULT_CODE_KEY, 0);
    }

    public static Intent createIntent(Activity activity){
        Intent intent = new Intent(activity, AdresarActivity.class);
        intent.putExtra("REQUEST_ACTION", REQUEST_ACTION);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adresar);

        // The cast assumes the nav host is a direct child of a CoordinatorLayout, otherwise it
        // throws ClassCastException. The footer behavior then pads the nav host to match the app
        // bar's scroll state.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) findViewById(R.id.nav_host_fragment).getLayoutParams();
        params.setBehavior(new FixScrollingFooterBehavior());

        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            MathUtils.setActionBarTitle(actionBar, getString(R.string.label_zakaznik));
        }

        SelectedIdViewModel selectedIdViewModel = new ViewModelProvider(this)
                .get(SelectedIdViewModel.class);
        // The provider is this activity, so this is the same instance the list fragment writes the
        // tapped id into.
        selectedIdViewModel.getSelectedId().observe(this, this::handleSelectedId);
    }

    private void handleSelectedId(Long selectedId) {
        // A null value means nothing has been chosen yet, so it is ignored.
        if(selectedId == null) return;

        Adresar adresar = CustomerQuery.findById(this, selectedId);

        int action = getIntent().getIntExtra("REQUEST_ACTION", 0);
        if(action == REQUEST_ACTION) {
            // vratime to na volajuci screen
            Intent intent = new Intent();
            intent.putExtra(RESULT_CODE_KEY, adresar.getId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void initViews() {
        // no-op
    }
}
