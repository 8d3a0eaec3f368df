/*
 * Shows the areas returned by AreaLoader in a list, or a message view when there are none, and
 * hands a tapped Area to the host activity through OnLocationSelectedListener. loadLocations reads
 * the stored touch operation's detail and the current user id, then clears and refills one shared
 * adapter. It runs from onCreateView and again from every onStart. The host must implement the
 * listener, which is held only between onAttach and onDetach.
 */
package sk.belvifen.casnik.view.tables;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.account.AreaAdapter;

import app.model.Area;
import app.model.TouchOperation;

import util.AppSettings;

import java.util.List;

import sk.belvifen.casnik.MKCasnikApplication;
import sk.belvifen.casnik.R;

import app.data.AreaLoader;

public class LocationListFragment extends Fragment {
    private OnLocationSelectedListener listener;
    /**
     * Created on the first non-empty load and then reused, so later loads refill it instead of
     * replacing it.
     */
    private ArrayAdapter<Area> adapter;
    private ListView listView;
    private TextView emptyView;

    @SuppressWarnings("unused")
    public static LocationListFragment newInstance() {
        LocationListFragment fragment = new LocationListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    private void showList() {
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }
    private void showEmptyMessage() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
    /**
     * Needs listView and emptyView from onCreateView, since both branches change their visibility.
     */
    public void loadLocations() {
        if (adapter != null) {
            // Clearing first keeps the onCreateView and onStart loads from stacking duplicate
            // rows, and leaves no stale rows when the new result is empty.
            adapter.clear();
        }

        AppSettings settings = AppSettings.getInstance(getActivity());
        TouchOperation defaultOper = settings.getTouchOperation();
        String defaultOperDetail = null;
        if (defaultOper != null) {
            defaultOperDetail = defaultOper.getDetail();
        }

        List<Area> data;
        // Without a signed-in user a null id is passed, and the detail passed is null when no
        // touch operation is stored.
        if (MKCasnikApplication.hasCurrentUser()) {
            data = AreaLoader.loadAreas(getActivity(), MKCasnikApplication.getCurrentUserId(), defaultOperDetail);
        } else {
            data = AreaLoader.loadAreas(getActivity(), null, defaultOperDetail);
        }

        if (data == null || data.isEmpty()) {
            Log.d("StolyFragment", "No UctyPriestor found in DB.");
            showEmptyMessage();
        } else {
            showList();

            if (adapter == null) {
                adapter = new AreaAdapter(getActivity(), data);
                listView.setAdapter(adapter);
            } else {
                adapter.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnLocationSelectedListener) {
            listener = (OnLocationSelectedListener)activity;
        } else {
            // Throwing here makes a host without the callback fail when it attaches rather than on
            // the first tap.
            throw new ClassCastException(activity.toString() + " must implement OnPriestorSelectedListener");
        }
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_priestory, container, false);
        emptyView = view.findViewById(R.id.empty_db_tv);
        listView = view.findViewById(R.id.list_priestorov);

        loadLocations();

        // When the first load found nothing, adapter is still null here, so the list has no
        // adapter until a later non-empty load creates one and sets it.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Area selectedArea = adapter.getItem(position);
                listener.onLocationSelected(selectedArea);
            }
        });

        return view;
    }
    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }
    @Override public void onStart() {
        super.onStart();
        loadLocations();
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(Area location);
    }
}
