/*
 * Binds a FormViewModel to a two-field text form. Each input shows a view-model string, each
 * layout shows an error from a view-model Integer, and typed text goes back to the view model
 * through its check methods. Property changes set bits 0x2 to 0x10 in dirtyFlags, a new view model
 * sets 0x1, and invalidateAll sets 0x20. executeBindings snapshots and clears these bits under the
 * lock and refreshes only the matching views, attaching the text watchers only when 0x20 is set.
 */
package app.forms.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.dialogs.ErrorMessages;
import app.viewmodel2.FormViewModel;
import forms.BaseFormModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import layoutids.BindingIds;

public class EmailFormBinding extends TextFormBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null because no view here is found by id alone, so mapBindings fills its five slots from
     * binding tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long dirtyFlags;

    private String oldEmail;

    private String oldPassword;

    public EmailFormBinding(DataBindingComponent bindingComponent,
                             View root) {
        // Five slots: the root at 0, the two layouts at 1 and 3, and the two inputs at 2 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private EmailFormBinding(DataBindingComponent bindingComponent, View root,
                             Object[] view
                              ) {
        super(bindingComponent, root, 1

                , (TextInputEditText) view[2]
                , (TextInputEditText) view[4]
                , (TextInputLayout) view[1]
                , (TextInputLayout) view[3]
                );

        // -1 is replaced with 0x20 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;

        // Clears the tags that mapBindings read to place these views in the array.
        firstEditText.setTag(null);

        secondEditText.setTag(null);

        this.rootLayout = (ConstraintLayout) view[0];
        this.rootLayout.setTag(null);

        firstLayout.setTag(null);

        secondLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Sends each text change in firstEditText to checkCityField. The change is dropped while no
     * view model is set.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(firstEditText);

            if (viewModel != null) {
                viewModel.checkCityField(textValue);
            }
        }
    };

    /**
     * Sends each text change in secondEditText to checkStreetField. The change is dropped while no
     * view model is set.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(secondEditText);

            if (viewModel != null) {
                viewModel.checkStreetField(textValue);
            }
        }
    };

    private final ConstraintLayout rootLayout;
    /**
     * Sets a bit and returns true for _all (0x1), month (0x2), number (0x4), year (0x8) or holder
     * (0x10), and returns false for any other id. Example: a year change sets 0x8, which matches
     * only the 0x29 mask, so only getYear is reread and only the secondLayout error is refreshed.
     */
    private boolean onChangeViewModel(FormViewModel ViewModel1, int LocalFieldId) {

        if (LocalFieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x00000001L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.month) {
            synchronized (this) {
                dirtyFlags |= 0x00000002L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.number) {
            synchronized (this) {
                dirtyFlags |= 0x00000004L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.year) {
            synchronized (this) {
                dirtyFlags |= 0x00000008L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.holder) {
            synchronized (this) {
                dirtyFlags |= 0x00000010L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FormViewModel viewModel) {
        // Observes the new view model in slot 0 so onFieldChange receives its changes. It then
        // flags 0x1 so the next pass rereads every value.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x00000001L;
        }
        notifyPropertyChanged(BindingIds.formViewModel);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so assigning it covers any bits set
            // earlier.
            dirtyFlags = 0x00000020L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FormViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Bits set during this pass stay for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringPassword = null;
        String javaLangStringEmail = null;
        View.OnFocusChangeListener viewModelFocusListener = null;
        Integer javaLangIntegerMonth = null;
        Integer javaLangIntegerYear = null;
        // With no view model every value stays null, and null is still passed on to the views.
        FormViewModel viewModel1 = viewModel;

        if ((dirtyFlags & 0x00000023L) != 0) {

                if (viewModel1 != null) {
                    javaLangIntegerMonth = viewModel1.getMonth();
                }
        }

        if ((dirtyFlags & 0x00000029L) != 0) {

                if (viewModel1 != null) {
                    javaLangIntegerYear = viewModel1.getYear();
                }
        }

        if ((dirtyFlags & 0x00000021L) != 0) {

                if (viewModel1 != null) {
                    viewModelFocusListener = viewModel1.getFocusListener();
                }
        }

        if ((dirtyFlags & 0x00000025L) != 0) {

                if (viewModel1 != null) {
                    javaLangStringPassword = viewModel1.getNumber();
                }
        }

        if ((dirtyFlags & 0x00000031L) != 0) {

                if (viewModel1 != null) {
                    javaLangStringEmail = viewModel1.getHolder();
                }
        }
        // firstEditText receives getNumber and secondEditText receives getHolder, each with the
        // value from the previous pass as the old value. The old values are updated only at the
        // end of this method.
        if ((dirtyFlags & 0x00000025L) != 0) {
            BaseFormModel.setTextIfChanged(this.firstEditText, oldEmail, javaLangStringPassword);
        }
        if ((dirtyFlags & 0x00000021L) != 0) {
            ErrorMessages.setFocusListener(this.firstEditText, viewModelFocusListener);
            ErrorMessages.setFocusListener(this.secondEditText, viewModelFocusListener);
        }
        // The watchers are attached only on the 0x20 full rebind, not on each view-model change.
        if ((dirtyFlags & 0x00000020L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, this.passwordWatcher);
        }
        if ((dirtyFlags & 0x00000031L) != 0) {
            BaseFormModel.setTextIfChanged(this.secondEditText, oldPassword, javaLangStringEmail);
        }
        if ((dirtyFlags & 0x00000023L) != 0) {
            ErrorMessages.showError(this.firstLayout, javaLangIntegerMonth);
        }
        if ((dirtyFlags & 0x00000029L) != 0) {
            ErrorMessages.showError(this.secondLayout, javaLangIntegerYear);
        }
        if ((dirtyFlags & 0x00000025L) != 0) {
            oldEmail = javaLangStringPassword;
        }
        if ((dirtyFlags & 0x00000031L) != 0) {
            oldPassword = javaLangStringEmail;
        }
    }

    /**
     * Returns true while any bit is set, including the 0x20 left by construction before the first
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and the cast throws ClassCastException for any other
        // object type. Other ids return false.
        if (layoutids.BindingIds.viewModel == variableId) {
            setViewModel((app.viewmodel2.FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
