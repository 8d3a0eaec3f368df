/*
 * A base for screens: setTitle writes to the hosting activity's title, and the inner
 * NavigationResults writes values into the previous back-stack entry's SavedStateHandle for that
 * screen to read.
 */
package fragments;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

/**
 * A fiscal screen: it sets its title and can hand results back to the screen it was opened from.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Results for the previous screen, kept in its back stack entry's saved state.
     */
    protected final NavigationResults navigationResults = new NavigationResults();

    protected void setTitle(String title) {
        requireActivity().setTitle(title);
    }

    protected class NavigationResults {

        private NavBackStackEntry previous() {
            return NavHostFragment.findNavController(BaseFragment.this).getPreviousBackStackEntry();
        }

        /** True when this screen was opened from another one, which can take its results. */
        public boolean isRequested() {
            return previous() != null;
        }

        public void put(String key, Object value) {
            // Requires a previous entry; when isRequested is false, previous() returns null and
            // this call throws NullPointerException.
            previous().getSavedStateHandle().set(key, value);
        }
    }
}
