package usecase;

import androidx.lifecycle.MutableLiveData;

/**
 * A use case's result holder.
 */
public class ObservableValue<T> extends MutableLiveData<T> {
}
