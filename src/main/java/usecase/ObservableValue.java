/*
 * Counts every setValue, and wraps each observer so that it forwards only values whose count is
 * higher than the one it started with.
 */
package usecase;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A use case's result holder. An observer gets only the values set after it started observing, so
 * a result that was already handled (a screen opened, a dialog shown) is not handled again when a
 * screen's view is created anew.
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        int start = version;
        super.observe(owner, new Observer<T>() {
            private int seen = start;

            @Override
            public void onChanged(T value) {
                // For example, after two values the version is 2. An observer added then starts at
                // 2, so LiveData's replay of the latest value is skipped, and the third value,
                // version 3, is passed on.
                if (seen < version) {
                    seen = version;
                    observer.onChanged(value);
                }
            }
        });
    }
}
