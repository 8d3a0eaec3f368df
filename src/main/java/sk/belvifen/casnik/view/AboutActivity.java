/*
 * Shows the about screen. onCreate inflates the layout and binds the annotated views; then
 * initViews2 sets up the toolbar, fills in the version text and routes every button tap through
 * one shared listener. That listener hands this activity to the matching AboutActions call. A long
 * press on the version text opens a dialog with the screen size in dp, measured two ways, and the
 * size bucket Android assigns.
 */
package sk.belvifen.casnik.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import util.AboutActions;
import util.MathUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseActivity;

import app.preference.PreferenceSummaries;

import sk.belvifen.casnik.R;

public class AboutActivity extends BaseActivity {
    /**
     * Does nothing here; view setup runs in initViews2, which onCreate calls after the views are
     * bound.
     */
    @Override
    public void initViews() {

    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate from the activity_about layout and
     * stay null until then.
     */
    @BindView(R.id.aboutVersion) TextView version;
    @BindView(R.id.aboutDescription) TextView description;

    @BindView(R.id.aboutCallBtn) Button btnCall;
    @BindView(R.id.aboutWebBtn) Button btnWeb;
    @BindView(R.id.aboutUpdateStoreBtn) Button btnUpdateStore;
    @BindView(R.id.aboutUpdateWebBtn) Button btnUpdateWeb;
    @BindView(R.id.aboutChangeLogBtn) Button btnChangelog;
    @BindView(R.id.aboutManualBtn) Button btnManual;

    /**
     * Must run after setContentView and ButterKnife.bind, because every bound field it touches is
     * null before binding.
     */
    protected void initViews2() {
        super.setupToolbar((Toolbar) findViewById(R.id.toolbar));
        MathUtils.setupActionBar(getSupportActionBar(), getString(R.string.app_name));

        PreferenceSummaries.showAppVersion(this, version);

        // One listener serves all six buttons and dispatches on the view id; an id with no case
        // falls through the switch and does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.aboutCallBtn:
                        AboutActions.call(AboutActivity.this);
                        break;

                    case R.id.aboutWebBtn:
                        AboutActions.openWeb(AboutActivity.this);
                        break;

                    case R.id.aboutUpdateStoreBtn:
                        AboutActions.updateFromStore(AboutActivity.this);
                        break;

                    case R.id.aboutUpdateWebBtn:
                        AboutActions.updateFromWeb(AboutActivity.this);
                        break;

                    case R.id.aboutChangeLogBtn:
                        AboutActions.showChangeLog(AboutActivity.this);
                        break;

                    case R.id.aboutManualBtn:
                        AboutActions.showManual(AboutActivity.this);
                        break;
                }
            }
        };

        btnCall.setOnClickListener(listener);
        btnUpdateStore.setOnClickListener(listener);
        btnUpdateWeb.setOnClickListener(listener);
        btnChangelog.setOnClickListener(listener);
        btnManual.setOnClickListener(listener);

        btnWeb.setOnClickListener(listener);

        // Returning true consumes the long press, so no ordinary click is delivered after it.
        version.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Raw pixels divided by density give the whole display in dp; for example, 1080 by
                // 2340 px at density 3.0 gives 360 by 780 dp.
                DisplayMetrics dm = getResources().getDisplayMetrics();
                float density = dm.density;
                float dpHeight = dm.heightPixels / density;
                float dpWidth = dm.widthPixels / density;

                // The configuration reports the screen space available to resources in dp, which
                // can differ from the full-display figures computed above.
                Configuration c = getResources().getConfiguration();
                int cHeight = c.screenHeightDp;
                int cWidth = c.screenWidthDp;

                String screenSize = "";
                // Masking screenLayout keeps only the size bits, so other layout flags cannot
                // change which case matches; an undefined size goes to the default text.
                switch (AboutActivity.this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        screenSize = "Large screen";
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        screenSize = "Normal screen";
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_SMALL:
                        screenSize = "Small screen";
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        screenSize = "Extra large screen";
                        break;
                    default:
                        screenSize = "Screen size is neither extra large, large, normal or small";
                }

                // The int casts truncate the dp values, so 392.7 is shown as 392.
                new AlertDialog.Builder(AboutActivity.this).setTitle("Info")
                        .setMessage("device: h" + (int) dpHeight + " dp x w" + (int) dpWidth + " dp \n"
                                + "resources: h" + cHeight + " dp x w" + cWidth + " dp \n"
                                + "size: " + screenSize)
                        .show();

                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind so the ids can be found.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initViews2();
    }

    /**
     * Starts the screen from the caller's context with no extras and no flags.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }
}
