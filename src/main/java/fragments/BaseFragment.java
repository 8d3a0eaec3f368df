package fragments;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Base of the fiscal module's screens: the title in the action bar and the results that a screen
 * hands back to the one that opened it (its back stack entry's saved state).
 */
public abstract class BaseFragment extends Fragment {

    protected final NavigationResults navigationResults = new NavigationResults();

    protected void setTitle(String title) {
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public class NavigationResults {

        private SavedStateHandle target() {
            NavBackStackEntry previous = NavHostFragment.findNavController(BaseFragment.this).getPreviousBackStackEntry();
            return previous == null ? null : previous.getSavedStateHandle();
        }

        public boolean isRequested() {
            return target() != null;
        }

        public void put(String key, Object value) {
            target().set(key, value);
        }
    }
}
