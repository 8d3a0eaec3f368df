/*
 * Keeps the id of the currently selected item as LiveData; it starts as null until setSelectedId
 * stores a value.
 */
package customerlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SelectedIdViewModel extends ViewModel {
    private MutableLiveData<Long> selectedId;

    public LiveData<Long> getSelectedId() {
        if (selectedId == null) {
            selectedId = new MutableLiveData<>();
            selectedId.setValue(null);
        }
        return selectedId;
    }

    /**
     * Writes into the holder created by getSelectedId, so that getter must run first.
     */
    public void setSelectedId(Long id) {
        this.selectedId.setValue(id);
    }
}
