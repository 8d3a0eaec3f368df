package app.ui.dialogs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import layoutids.LayoutIds2;

import layoutids.ViewIds;

import fragments.BaseFragment;

/**
 * Base fragment that runs onImeDone from the confirm menu item or from the keyboard's send action,
 * hiding the keyboard first.
 */
public abstract class BaseImeFragment extends BaseFragment {

    private KeyboardHelper keyboardHelper;
    private boolean showOptionsMenu = true;

    private void bindImeAction(TextView textView, int imeAction, ImeActionHandler.ActionCallback callback) {
        ImeActionHandler handler = new ImeActionHandler(keyboardHelper, imeAction);
        handler.attach(requireContext(), textView, callback);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The confirm menu is added only while showOptionsMenu is true, and nothing shown here
        // sets it to false.
        if (showOptionsMenu) {
            inflater.inflate(LayoutIds2.mainLayout, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden before onImeDone, so the callback runs with the keyboard already
        // closing; the base handler still gets the item afterwards.
        if (item.getItemId() == ViewIds.actionConfirm) {
            hideKeyboard();
            onImeDone();
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract void onImeDone();

    protected void navigateUp() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    protected void hideKeyboard() {
        View v = getView();
        if (v != null) {
            keyboardHelper.hideKeyboard(requireContext(), v.findFocus());
        }
    }

    protected void setupImeAction(TextView textView) {
        bindImeAction(textView, EditorInfo.IME_ACTION_SEND, this::onImeDone);
    }

    protected void focusAndShowKeyboard(View view) {
        view.requestFocus();
        keyboardHelper.showKeyboard(requireActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created here, so the keyboard methods fail if they are called before this
        // point.
        setHasOptionsMenu(true);
        keyboardHelper = new KeyboardHelper();
    }
}
