/*
 * Builds the customer list screen: an AdresarAdapter list with dividers and spacing, filled from
 * CustomerListViewModel, plus a search field that reloads the list. Input typed into the field
 * reaches loadCustomers through a WatcherManager. A tap on the field's end drawable starts a
 * barcode scan, and onActivityResult writes its result into the field. A row tap puts the row's id
 * into the activity-scoped SelectedIdViewModel, which the hosting activity observes. The view
 * fields are set in onCreateView and cleared in onDestroyView, and the handlers that use them rely
 * on the view existing.
 */
package sk.belvifen.casnik.architecture_cleanup.features.adresar.view.list;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import barcode.BarcodeHelper;
import barcode.ScanConfig;

import customerlist.CustomerListViewModel;
import customerlist.SelectedIdViewModel;

import sk.belvifen.casnik.R;

import textwatch.WatchType;
import textwatch.WatcherManager;

import app.account2.SnackHelper;

import util.AppSettings;
import util.MathUtils;

import java.util.EnumSet;
import java.util.List;

public class ListFragment extends Fragment {

    private EditText searchEditText;
    private AdresarAdapter adapter;
    private RecyclerView recyclerView;

    private BarcodeHelper barcodeHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_list, container, false);
        barcodeHelper = new BarcodeHelper();

        searchEditText = layoutView.findViewById(R.id.txt_search);
        recyclerView = layoutView.findViewById(R.id.rw_items);

        // This model comes from the activity's provider, so it is the same instance the hosting
        // activity observes.
        SelectedIdViewModel selectedIdViewModel = new ViewModelProvider(requireActivity())
                .get(SelectedIdViewModel.class);

        adapter = new AdresarAdapter((position, itemId) -> {
            selectItem(selectedIdViewModel, position, itemId);
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration decoration =
                new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable divider = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.list_divider);
        if (divider != null) {
            decoration.setDrawable(divider);
        }

        recyclerView.addItemDecoration(decoration);

        // getDimension returns pixels as a float, and the cast drops the fraction.
        int dividerMarginVertical = (int) getResources().getDimension(R.dimen.margin_small);
        int dividerMarginHorizontal = (int) getResources().getDimension(R.dimen.margin_normal);
        RecyclerView.ItemDecoration spacing = new SpacingItemDecoration(dividerMarginVertical, dividerMarginHorizontal);
        // This decoration is added after the divider and gives every row the same inset on all
        // four sides.
        recyclerView.addItemDecoration(spacing);
        recyclerView.setAdapter(adapter);

        CustomerListViewModel myViewModel = new ViewModelProvider(this).get(CustomerListViewModel.class);
        myViewModel.getCustomers(requireContext()).observe(this, this::showItems);

        // The scan config is read once, when the view is built. handleScanResult reads it again
        // when it parses a result.
        ScanConfig scanConfig = AppSettings.getInstance(requireContext()).getScanConfig();
        searchEditText.setOnTouchListener(new DrawableTouchListener(searchEditText,
                () -> startBarcodeScan(scanConfig)));
        // All three watch types, each with its threshold, are routed through handleInputEvent
        // along with the current text.
        new WatcherManager(searchEditText, (value, type) -> handleInputEvent(myViewModel, value, type))
                .attach(EnumSet.of(WatchType.LINE_END, WatchType.AVERAGE_INPUT_TIME.withThreshold(5), WatchType.CONTINUOUS.withThreshold(1)));
        return layoutView;
    }

    /**
     * Only the id is forwarded; the position is ignored.
     */
    private static void selectItem(SelectedIdViewModel viewModel, int position, long itemId) {
        viewModel.setSelectedId(itemId);
    }

    @Override
    public void onDestroyView() {
        // Only the view references are dropped. The adapter and barcode helper stay with the
        // fragment.
        searchEditText = null;
        recyclerView = null;
        super.onDestroyView();
    }

    private void showItems(List items) {
        // A null list is skipped. Otherwise ListAdapter diffs the new list against the current one
        // using AdresarDiffCallback.
        if (items != null) {
            adapter.submitList(items);
        }
    }

    private void startBarcodeScan(ScanConfig scanConfig) {
        // onActivityResult matches request code 698 to handle the scan result.
        startActivityForResult(barcodeHelper.buildIntent(scanConfig, requireContext()), 698);
    }

    private void handleInputEvent(CustomerListViewModel vm, String value, WatchType type) {
        // There is no break before CONTINUOUS, so the cases fall through. LINE_END clears the
        // field, hides the keyboard and reloads. AVERAGE_INPUT_TIME hides the keyboard and
        // reloads. CONTINUOUS only reloads. The reload uses the value passed in, not the field
        // that was just cleared.
        switch (type) {
            case LINE_END:
                searchEditText.setText("");
            case AVERAGE_INPUT_TIME:
                MathUtils.hideKeyboard(requireContext(), searchEditText);
            case CONTINUOUS:
                vm.loadCustomers(requireContext(), value);
                break;
            default:
                break;
        }
    }

    private boolean handleScanResult(int resultCode, Intent data) {
        ScanConfig scanConfig = AppSettings.getInstance(requireContext()).getScanConfig();
        // A null result means the helper could not turn the returned data into text.
        String result = barcodeHelper.parseResult(scanConfig, resultCode, data);
        if (result != null) {
            searchEditText.setText(result);
            return true;
        } else {
            return false;
        }
    }

    private void showBarcodeError(int resultCode) {
        SnackHelper.SnackBuilder builder = new SnackHelper.SnackBuilder(requireActivity());
        // This uses the same short duration and level color 1 as showBarcodeNotFound, and adds the
        // result code to the action info.
        builder.setDuration(Snackbar.LENGTH_SHORT)
                .setLevelColor(1)
                .setTextRes(R.string.barcode_error)
                .setActionInfo(String.format(getString(R.string.barcode_error_with_code), resultCode))
                .show();
    }

    private void showBarcodeNotFound() {
        SnackHelper.SnackBuilder builder = new SnackHelper.SnackBuilder(requireActivity());
        builder.setDuration(Snackbar.LENGTH_SHORT)
                .setLevelColor(1)
                .setTextRes(R.string.barcode_not_found)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the scan request, a missing data intent is shown as an error with its result code.
        // Data that parses to nothing is shown as not found.
        switch (requestCode) {
            case 698:
                if (data != null) {
                    if (!handleScanResult(resultCode, data)) {
                        showBarcodeNotFound();
                    }
                } else {
                    showBarcodeError(resultCode);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Fires the callback when a touch is released over the field's right compound drawable. Every
     * other touch is left for the EditText to handle.
     */
    private static class DrawableTouchListener implements View.OnTouchListener {

        private final OnDrawableClickListener clickListener;
        private final EditText editText;

        private interface OnDrawableClickListener {
            void onDrawableClick();
        }

        private DrawableTouchListener(EditText editText, OnDrawableClickListener clickListener) {
            this.editText = editText;
            this.clickListener = clickListener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Compound drawables come in the order left, top, right, bottom, so index 2 is the
                // right one.
                Drawable drawable = editText.getCompoundDrawables()[2];
                if (drawable != null && clickListener != null) {
                    // Example: with a field right edge of 1000 and a drawable width of 64, a
                    // release at raw x 936 or more counts as a tap on the drawable.
                    if (event.getRawX() >= editText.getRight() - drawable.getBounds().width()) {
                        clickListener.onDrawableClick();
                        // Consuming the release keeps the EditText from also handling this tap.
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Gives every row the same fixed inset. Adjacent rows each add their own, so the gap between
     * two rows is twice the vertical spacing; for example, 8 px becomes 16 px.
     */
    private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpacing;
        private final int horizontalSpacing;

        SpacingItemDecoration(int verticalSpacing, int horizontalSpacing) {
            this.verticalSpacing = verticalSpacing;
            this.horizontalSpacing = horizontalSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = verticalSpacing;
            outRect.bottom = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
        }
    }
}
