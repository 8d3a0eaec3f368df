/*
 * Hosts a navigation graph behind a toolbar. `start` packs `ActivityArgs` into intent extras, and
 * `onCreate` unpacks them and hands them to the graph as its start arguments. `onCreate` also
 * wires app-wide observers: status text from the service locator opens an emulator print dialog,
 * and the auth view model's state drives a loading dialog. It then recolors the navigation bar. Up
 * navigation goes through NavigationUI with an empty top-level set, and when the graph has nothing
 * to pop, the fallback listener finishes the activity.
 */
package sk.belvifen.daldenor.architecture.framework.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import args.ActivityArgs;
import auth.AuthViewModel;
import emulator.EmulatorPrintResultFragment;
import layoutids.ContentLayoutIds;
import layoutids.LayoutIds;
import layoutids.StringIds;
import layoutids.ViewIds;
import app.loading.LoadingDialogObserver;
import daldenor.core.ServiceLocator;

import java.util.HashSet;

public class DaldenorTestActivity extends AppCompatActivity {

	/**
	 * Both stay null when the nav host fragment is not found, and `onSupportNavigateUp` then
	 * defers to the superclass.
	 */
	@Nullable
	private AppBarConfiguration appBarConfiguration;
	@Nullable
	private NavController navController;

	/**
	 * Fallback for up navigation once the graph cannot pop further: it finishes the activity and
	 * returns true to mark the event as handled.
	 */
	private boolean closeActivity() {
		finish();
		return true;
	}

	private void showEmulatorPrintResult(@Nullable String jsonArray) {
		// The dialog appears only on an emulator; elsewhere each status update is ignored.
		if (ServiceLocator.instance.isEmulator()) {
			EmulatorPrintResultFragment dialog = new EmulatorPrintResultFragment(jsonArray);
			dialog.show(getSupportFragmentManager(), "EmulatorPrintResultFragment");
		}
	}

	/**
	 * Entry point of activity.
	 *
	 * @param context      source of the intent to activity.
	 * @param activityArgs intent extras.
	 */
	public static void start(@NonNull Context context, @NonNull ActivityArgs activityArgs) {
		// The args travel as extras, and `onCreate` reads them back with
		// `ActivityArgs.fromBundle`.
		Intent starter = new Intent(context, DaldenorTestActivity.class);
		starter.putExtras(activityArgs.toBundle());
		context.startActivity(starter);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Short-circuits so NavigationUI runs only once both fields are set; if it pops nothing,
		// the superclass handles the up press.
		return (navController != null
				&& appBarConfiguration != null
				&& NavigationUI.navigateUp(navController, appBarConfiguration))
				|| super.onSupportNavigateUp();
	}

	/**
	 * Colors the navigation bar with the color resource provided by the service locator.
	 */
	public void applyNavigationBarColor() {
		// `Window.setNavigationBarColor` exists from API 21 on, so older devices keep their
		// default bar.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

		// The value is used as a color resource id, which `ContextCompat.getColor` resolves below.
		int color = ServiceLocator.instance.getVersion();

		if (getWindow().getNavigationBarColor() == color)
			return;
		getWindow().setNavigationBarColor(ContextCompat.getColor(this, color));
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity);
		Toolbar actionbar = findViewById(ViewIds.toolbar);
		setSupportActionBar(actionbar);

		Bundle extras = getIntent().getExtras();
		// A launch without extras still yields args, parsed from an empty bundle, so `fromBundle`
		// never receives null.
		ActivityArgs args = ActivityArgs.fromBundle(extras != null ? extras : new Bundle());

		Fragment navFragment = getSupportFragmentManager().findFragmentById(ViewIds.navHostFragment);
		if (navFragment instanceof NavHostFragment) {
			navController = ((NavHostFragment) navFragment).getNavController();
			navController.setGraph(ContentLayoutIds.layout, args.toBundle());
			// With no top-level destinations, every destination shows an up arrow, and pressing it
			// at the start destination closes the activity through `closeActivity`.
			appBarConfiguration = new AppBarConfiguration.Builder(new HashSet<>())
					.setFallbackOnNavigateUpListener(this::closeActivity)
					.build();

			NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
		}

		LiveData<String> printResults = ServiceLocator.instance.getStatusText();
		// Drops observers this activity already holds on the shared status LiveData before adding
		// its own.
		printResults.removeObservers(this);
		printResults.observe(this, this::showEmulatorPrintResult);

		// Scoped to the activity, so fragments that later request `AuthViewModel` from the
		// activity's store get this same instance and feed this loading dialog.
		ViewModelProvider viewModelProvider = new ViewModelProvider(this, ServiceLocator.provideReportLoader(this));
		AuthViewModel viewModel = viewModelProvider.get(AuthViewModel.class);
		viewModel.getAuthState().observe(this, new LoadingDialogObserver(getSupportFragmentManager(), StringIds.loadingMessage));

		applyNavigationBarColor();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu is inflated; returning true still lets the options menu be displayed.
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
