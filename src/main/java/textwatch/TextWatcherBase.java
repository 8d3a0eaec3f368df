/*
 * Package-private, with all three TextWatcher callbacks left empty. A subclass that overrides only
 * afterTextChanged, for example, still satisfies the interface.
 */
package textwatch;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose callbacks do nothing, so subclasses override only the ones they need.
 */
abstract class TextWatcherBase implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
