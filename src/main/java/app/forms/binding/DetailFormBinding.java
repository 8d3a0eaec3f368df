/*
 * Binds a payment view model to a review-details form. Read-only text views show view-model
 * values, two text inputs show and edit amounts, and their layouts show errors. Observable changes
 * arrive through onFieldChange, which sets one bit per property in dirtyFlags. setViewModel and
 * invalidateAll set their own bits and ask for a rebind. executeBindings later takes and clears
 * the flags under the lock and updates only the views whose masks match, while text typed into
 * startInput and endInput goes back to the view model through two inverse listeners attached only
 * on a full rebind.
 */
package app.forms.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.dialogs.ErrorMessages;
import app.ui.payment.PaymentViewModel;
import forms.BaseFormModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import layoutids.BindingIds;
import layoutids.ViewIds;

public class DetailFormBinding extends ReviewDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids without binding tags to slots 12 to 27 of the array that mapBindings fills.
     * Slots 0 to 11 hold the root and the tagged views, which is why the array size passed below
     * is 28.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new  SparseIntArray();


    static {
        VIEWS_WITH_IDS.put(ViewIds.firstDateLabel, 12);
        VIEWS_WITH_IDS.put(ViewIds.reviewHeader, 13);
        VIEWS_WITH_IDS.put(ViewIds.customerCodeLabel, 14);
        VIEWS_WITH_IDS.put(ViewIds.firstDateValue, 15);
        VIEWS_WITH_IDS.put(ViewIds.reviewSubheader, 16);
        VIEWS_WITH_IDS.put(ViewIds.fifthDateLabel, 17);
        VIEWS_WITH_IDS.put(ViewIds.customerCodeValue, 18);
        VIEWS_WITH_IDS.put(ViewIds.fiftheDateValue, 19);
        VIEWS_WITH_IDS.put(ViewIds.fourthDateValue, 20);
        VIEWS_WITH_IDS.put(ViewIds.firstHeader, 21);
        VIEWS_WITH_IDS.put(ViewIds.sixthDateLabel, 22);
        VIEWS_WITH_IDS.put(ViewIds.sixthDateValue, 23);
        VIEWS_WITH_IDS.put(ViewIds.seventhDateValue, 24);
        VIEWS_WITH_IDS.put(ViewIds.guideline1, 25);
        VIEWS_WITH_IDS.put(ViewIds.guideline2, 26);
        VIEWS_WITH_IDS.put(ViewIds.guideline3, 27);
    }

    /**
     * Bitmask of pending changes. 0x1 means the view model object changed, 0x2 through 0x800 each
     * mark one view-model property, and 0x1000 marks a full rebind. After construction, every read
     * and write of it holds the lock on this.
     */
    private long dirtyFlags;

    /**
     * Value last passed for endInput. executeBindings hands it to BaseFormModel.setTextIfChanged
     * together with the new value, and only replaces it after that call.
     */
    private String oldHint;

    /**
     * Value last passed for startInput, kept and replaced the same way as oldHint.
     */
    private String oldLabel;

    private final ConstraintLayout rootLayout;

    public DetailFormBinding(DataBindingComponent bindingComponent,
                               View root) {
        // mapBindings walks the inflated root and collects 28 views into an array, using tags for
        // bound views and VIEWS_WITH_IDS for the rest. INCLUDES is null, so no included layouts
        // are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS));
    }

    private DetailFormBinding(DataBindingComponent bindingComponent, View root,
                              Object[] view
                                ) {
        // The 1 is the number of observed local fields: the single view model that setViewModel
        // registers in slot 0. The remaining arguments hand each mapped slot to the superclass
        // fields in the order its constructor declares them.
        super(bindingComponent, root, 1
                , (View) view[21]
                , (View) view[13]
                , (View) view[17]
                , (TextInputEditText) view[4]
                , (TextInputEditText) view[8]
                , (Guideline) view[25]
                , (Guideline) view[26]
                , (Guideline) view[27]
                , (TextInputLayout) view[3]
                , (com.google.android.material.textfield.TextInputLayout) view[7]
                , (TextView) view[22]
                , (TextView) view[9]
                , (TextView) view[14]
                , (TextView) view[1]
                , (TextView) view[18]
                , (TextView) view[5]
                , (TextView) view[24]
                , (TextView) view[11]
                , (TextView) view[23]
                , (TextView) view[10]
                , (TextView) view[15]
                , (TextView) view[2]
                , (TextView) view[19]
                , (TextView) view[6]
                , (TextView) view[20]
                , (TextView) view[12]
                , (TextView) view[16]
                );

        // -1 sets every bit, but invalidateAll at the end of this constructor overwrites it with
        // 0x1000.
        this.dirtyFlags = -1L;

        // Clears the tags on the bound views, which mapBindings read to place them in the array.
        startInput.setTag(null);
        endInput.setTag(null);

        this.rootLayout = (ConstraintLayout) view[0];
        this.rootLayout.setTag(null);

        this.startLayout.setTag(null);

        this.endLayout.setTag(null);

        this.subtitleText.setTag(null);

        this.secondValueText.setTag(null);

        this.fourthValueText.setTag(null);

        this.sixthValueText.setTag(null);

        this.eighthValueText.setTag(null);

        this.tenthValueText.setTag(null);

        this.twelfthValueText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Sets the 0x1000 flag and schedules the first executeBindings, which is also the pass
        // that attaches the two text watchers.
        invalidateAll();
    }

    /**
     * Inverse binding for startInput. When its text changes, the current string is written to the
     * view model through setTakingsCash, and while no view model is set the edit is dropped.
     */
    private InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(startInput);

            if (mViewModel != null) {
                mViewModel.setTakingsCash(textValue);
            }
        }
    };

    /**
     * Inverse binding for endInput, writing the current string through setTakingsCard, and
     * likewise dropped while no view model is set.
     */
    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(endInput);

            if (mViewModel != null) {
                mViewModel.setTakingsCard(textValue);
            }
        }
    };
    /**
     * Maps a property id reported by the view model to its dirty bit and returns true when the id
     * is one this layout uses. Any other id returns false and leaves the flags unchanged. Example:
     * a takingsCash change sets 0x8, which matches only the 0x1009 mask in executeBindings, so
     * only getTakingsCash is reread and only the startLayout error is refreshed.
     */
    private boolean onChangeViewModel(PaymentViewModel ViewModel1, int LocalFieldId) {

        // _all means every property changed, so it sets the same bit as replacing the view model.
        // That bit is part of every mask in executeBindings except the one that attaches the
        // watchers.
        if (LocalFieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x00000001L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.currentDayCard) {
            synchronized (this) {
                dirtyFlags |= 0x00000002L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.checkFieldValue) {
            synchronized (this) {
                dirtyFlags |= 0x00000004L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.takingsCash) {
            synchronized (this) {
                dirtyFlags |= 0x00000008L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.nextDayCard) {
            synchronized (this) {
                dirtyFlags |= 0x00000010L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.currentDayCheck) {
            synchronized (this) {
                dirtyFlags |= 0x00000020L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.customerCode) {
            synchronized (this) {
                dirtyFlags |= 0x00000040L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.takingsCheck) {
            synchronized (this) {
                dirtyFlags |= 0x00000080L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.takingsCard) {
            synchronized (this) {
                dirtyFlags |= 0x00000100L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.currentDayCash) {
            synchronized (this) {
                dirtyFlags |= 0x00000200L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.cashFieldValue) {
            synchronized (this) {
                dirtyFlags |= 0x00000400L;
            }
            return true;
        }

        else if (LocalFieldId == BindingIds.nextDayCash) {
            synchronized (this) {
                dirtyFlags |= 0x00000800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PaymentViewModel viewModel) {
        // Stops observing any previous view model and observes this one in local slot 0, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread every view-model value, including the
            // focus listener.
            dirtyFlags |= 0x00000001L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x1000 is part of every mask in executeBindings, so any
            // earlier bits would add nothing.
            dirtyFlags = 0x00001000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PaymentViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them under the lock. Bits set while this pass runs are
        // kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringNextDayPinzeBuoni = null;
        String javaLangStringCheckFieldValue = null;
        Integer javaLangIntegerTakingsCash = null;
        String javaLangStringCurrentDayPinzeBuoni = null;
        String javaLangStringCurrentDayContanti = null;
        Integer javaLangIntegerTakingsCheck = null;
        String javaLangStringNextDayContanti = null;
        String javaLangStringTakingsCard = null;
        String javaLangStringNextDayPinzeContanti = null;
        String javaLangStringCustomerCode = null;
        View.OnFocusChangeListener ViewModelFocusListener = null;
        String javaLangStringCurrentDayContantiAndroidDatabindingViewDataBindingSoftInputTrue = null;
        // With a null view model every value below stays null, and those nulls are still pushed to
        // the views.
        PaymentViewModel viewModel1 = mViewModel;

        // Each mask combines the full-rebind bit 0x1000, the view-model bit 0x1 and one property
        // bit. Here 0x400 is cashFieldValue, so a cashFieldValue change rereads it and updates
        // eighthValueText.
        if ((dirtyFlags & 0x00001401L) != 0) {

                if (viewModel1 != null) {
                    javaLangStringNextDayPinzeBuoni = viewModel1.getCashFieldValue();
                }
        }

        if ((dirtyFlags & 0x00001011L) != 0) {

                if (viewModel1 != null) {
                    javaLangStringNextDayPinzeContanti = viewModel1.getNextDayCard();
                }
        }

        if ((dirtyFlags & 0x00001081L) != 0) {

                if (viewModel1 != null) {
                    javaLangIntegerTakingsCheck = viewModel1.getTakingsCheck();
                }
        }

        if ((dirtyFlags & 0x00001201L) != 0) {

                if (viewModel1 != null) {
                    javaLangStringCurrentDayContantiAndroidDatabindingViewDataBindingSoftInputTrue = viewModel1.getCurrentDayCash();
                }
        }

        if ((dirtyFlags & 0x00001041L) != 0) {

                if (viewModel1 != null) {
                    javaLangStringCustomerCode = viewModel1.getCustomerCode();
                }
        }

        if ((dirtyFlags & 0x00001101L) != 0) {

                if (viewModel1 != null) {
                    javaLangStringTakingsCard = viewModel1.getTakingsCard();
                }
        }

        if ((dirtyFlags & 0x00001801L) != 0) {

                if (viewModel1 != null) {
                    javaLangStringNextDayContanti = viewModel1.getNextDayCash();
                }
        }

        if ((dirtyFlags & 0x00001003L) != 0) {

                if (viewModel1 != null) {
                    javaLangStringCurrentDayContanti = viewModel1.getCurrentDayCard();
                }
        }

        if ((dirtyFlags & 0x00001005L) != 0) {

                if (viewModel1 != null) {
                    javaLangStringCheckFieldValue = viewModel1.getCheckFieldValue();
                }
        }

        if ((dirtyFlags & 0x00001021L) != 0) {

                if (viewModel1 != null) {
                    javaLangStringCurrentDayPinzeBuoni = viewModel1.getCurrentDayCheck();
                }
        }

        if ((dirtyFlags & 0x00001009L) != 0) {

                if (viewModel1 != null) {
                    javaLangIntegerTakingsCash = viewModel1.getTakingsCash();
                }
        }

        // The focus listener has no property bit of its own, so it is reread only when the view
        // model object changes or on a full rebind.
        if ((dirtyFlags & 0x00001001L) != 0) {

                if (viewModel1 != null) {
                    ViewModelFocusListener = viewModel1.getFocusListener();
                }
        }
        // startInput receives getNextDayCard, along with oldLabel, the value passed on the
        // previous pass.
        if ((dirtyFlags & 0x00001011L) != 0) {
            BaseFormModel.setTextIfChanged(this.startInput, oldLabel, javaLangStringNextDayPinzeContanti);
        }
        // Both inputs get the same focus listener from the view model.
        if ((dirtyFlags & 0x00001001L) != 0) {
            ErrorMessages.setFocusListener(this.startInput, ViewModelFocusListener);
            ErrorMessages.setFocusListener(this.endInput, ViewModelFocusListener);
        }
        // The text watchers are attached only on a full rebind, so they are set after construction
        // or invalidateAll and not on every view-model change.
        if ((dirtyFlags & 0x00001000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.startInput, null, null, null, this.firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.endInput, null, null, null, this.secondTextWatcher);
        }
        if ((dirtyFlags & 0x00001101L) != 0) {
            BaseFormModel.setTextIfChanged(this.endInput, oldHint, javaLangStringTakingsCard);
        }
        // startLayout shows the error from getTakingsCash and endLayout the error from
        // getTakingsCheck. These Integer values stay null when no view model is set.
        if ((dirtyFlags & 0x00001009L) != 0) {
            ErrorMessages.showError(this.startLayout, javaLangIntegerTakingsCash);
        }
        if ((dirtyFlags & 0x00001081L) != 0) {
            ErrorMessages.showError(this.endLayout, javaLangIntegerTakingsCheck);
        }
        if ((dirtyFlags & 0x00001201L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, javaLangStringCurrentDayContantiAndroidDatabindingViewDataBindingSoftInputTrue);
        }
        if ((dirtyFlags & 0x00001003L) != 0) {
            TextViewBindingAdapter.setText(this.secondValueText, javaLangStringCurrentDayContanti);
        }
        if ((dirtyFlags & 0x00001021L) != 0) {
            TextViewBindingAdapter.setText(this.fourthValueText, javaLangStringCurrentDayPinzeBuoni);
        }
        if ((dirtyFlags & 0x00001801L) != 0) {
            TextViewBindingAdapter.setText(this.sixthValueText, javaLangStringNextDayContanti);
        }
        if ((dirtyFlags & 0x00001401L) != 0) {
            TextViewBindingAdapter.setText(this.eighthValueText, javaLangStringNextDayPinzeBuoni);
        }
        if ((dirtyFlags & 0x00001005L) != 0) {
            TextViewBindingAdapter.setText(this.tenthValueText, javaLangStringCheckFieldValue);
        }
        if ((dirtyFlags & 0x00001041L) != 0) {
            TextViewBindingAdapter.setText(this.twelfthValueText, javaLangStringCustomerCode);
        }
        // The old values are saved last, after the setTextIfChanged calls above have received the
        // previous ones.
        if ((dirtyFlags & 0x00001011L) != 0) {
            oldLabel = javaLangStringNextDayPinzeContanti;
        }
        if ((dirtyFlags & 0x00001101L) != 0) {
            oldHint = javaLangStringTakingsCard;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1000 left by construction before the
            // first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted, and the cast throws ClassCastException if
        // the object is not a PaymentViewModel. Any other id returns false without changing
        // anything.
        if (layoutids.BindingIds.viewModel == variableId) {
            setViewModel((app.ui.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
