/*
 * Shows the tables of one area as a grid tinted with the area's colour, or an empty message. The
 * area comes from setLocation, or from the default area code in AppSettings via
 * loadDefaultLocation when none is valid. loadTables then checks the current user's access, loads
 * the tables by area name and refills one reused adapter. onCreate resolves the default area
 * before any view exists, and onStart reloads each time the fragment starts. Table taps reach the
 * host through the listener handed to TableAdapter, and problems are reported with snackbars.
 */
package sk.belvifen.casnik.view.tables;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import app.account.TableAdapter;

import app.account2.SnackHelper;

import app.model.AccountCode;
import app.model.Area;

import java.util.List;

import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;

import app.data.AreaLoader;
import app.data.OperationStore;
import app.data.TableLoader;

import util.AppSettings;

public class TableGridFragment extends Fragment {
    private OnTableSelectedListener listener;
    private GridView gridView;
    private TextView emptyView;
    private ArrayAdapter<AccountCode> adapter;
    /**
     * Area whose tables are shown; null means none is chosen or still valid, and loadTables then
     * falls back to the default.
     */
    private Area location;

    @SuppressWarnings("unused")
    public static TableGridFragment newInstance() {
        TableGridFragment fragment = new TableGridFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    private void showGrid() {
        gridView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }
    private void showEmptyMessage() {
        gridView.setVisibility(View.GONE);
        gridView.setBackgroundColor(Color.BLACK);
        emptyView.setVisibility(View.VISIBLE);
    }
    /**
     * The order matters: an area that fails tryRefresh is dropped, then the default is tried, and
     * only then is access checked.
     */
    public void loadTables() {
        // Drop the current location if it is no longer valid.
        if (location != null && !location.tryRefresh()) {
            location = null;
        }

        if (location == null) {
            loadDefaultLocation();
        }
        // Still null when no default area code is stored or the lookup by that code gives null.
        if (location == null) {
            showEmptyMessage();
            return;
        }

        // Check if current user has access to selected location.
        if (MKCasnikApplication.hasCurrentUser() && !location.isVisibleFor(MKCasnikApplication.getCurrentUserId())) {
            showEmptyMessage();
            new SnackHelper.SnackBuilder(getActivity())
                    .setLevelColor(2)
                    .setTextRes(R.string.restaurant_navigation_priestor_access_snack_text)
                    .setActionRes(R.string.restaurant_navigation_priestor_access_snack_error)
                    .show();
            return;
        }

        showGrid();
        // getColor must return a string Color.parseColor accepts, such as "#RRGGBB", or this
        // throws IllegalArgumentException.
        gridView.setBackgroundColor(Color.parseColor(location.getColor()));

        if (adapter != null) {
            // Cleared before loading so an empty result for the new area leaves no tables from the
            // previous one.
            adapter.clear();
        }

        List<AccountCode> tables = TableLoader.loadTables(getActivity(), location.getName());
        if (tables == null || tables.isEmpty()) {
            Log.d("StolyFragment", "No UctyKody found in DB.");
            showEmptyMessage();
        } else {
            if (adapter == null) {
                adapter = new TableAdapter(getActivity(), tables, listener);
                gridView.setAdapter(adapter);
            } else {
                adapter.addAll(tables);
                adapter.notifyDataSetChanged();
                // A recreated view brings a new GridView with no adapter while this fragment's
                // adapter survives, so it is attached again here.
                if (gridView.getAdapter() != adapter) {
                    gridView.setAdapter(adapter);
                }
            }
        }
    }
    /**
     * Leaves location null and shows a snackbar when no default area code is stored. The snackbar
     * reports either that there are no operations in the database or only that no default is set,
     * depending on OperationStore.hasOperations.
     */
    public void loadDefaultLocation() {
        int resNo = 0;

        String defaultPriestor = AppSettings.getInstance(getActivity()).getDefaultAreaCode();
        if (defaultPriestor == null || defaultPriestor.isEmpty()) {
            if (!OperationStore.hasOperations(getActivity())) {
                Log.d("StolyFragment", "No DotykOperacie in DB.");
                resNo = R.string.restaurant_navigation_no_data_in_table_error;
            } else {
                Log.d("StolyFragment", "No DotykOperacie in shared prefs.");
                resNo = R.string.restaurant_navigation_no_default_operation_error;
            }
            new SnackHelper.SnackBuilder(getActivity())
                    .setLevelColor(2)
                    .setTextRes(R.string.restaurant_navigation_no_priestor_snack_text)
                    .setActionRes(resNo)
                    .show();

            location = null;
            return;
        }

        // Looks the area up only when the current one differs by name, so an already matching
        // location object is kept.
        if (location == null || !defaultPriestor.equals(location.getName())) {
            location = AreaLoader.findArea(getActivity(), defaultPriestor);
        }
    }
    /**
     * The given area still goes through tryRefresh and the access check in loadTables, so it can
     * be replaced by the default or hidden.
     */
    public void setLocation(Area location) {
        this.location = location;
        loadTables();
    }
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnTableSelectedListener) {
            listener = (OnTableSelectedListener)activity;
        } else {
            throw new ClassCastException(activity.toString() + " must implement OnStolSelectedListener");
        }
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Runs before onCreateView because it touches only settings, the database and snackbars,
        // not the grid or the empty view.
        loadDefaultLocation();
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tables, container, false);

        emptyView = view.findViewById(R.id.empty_db_tv);
        gridView = view.findViewById(R.id.grid_of_tables);

        return view;
    }
    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }
    @Override public void onStart() {
        super.onStart();
        loadTables();
    }

    public interface OnTableSelectedListener {
        void onTableSelected(AccountCode table, boolean required_confirmation);
    }
}
