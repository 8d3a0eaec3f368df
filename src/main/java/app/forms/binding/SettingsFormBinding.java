/*
 * Two-way binds a FormFieldBinding view model to a form made of a checkbox, two text inputs inside
 * TextInputLayouts, and three radio buttons in a group. setViewModel registers the model as
 * observed local field 0, and each property id it knows sets its own dirty bit. executeBindings
 * calls only the getters whose masks meet the pending bits and pushes those values into the views.
 * In the other direction, inverse listeners attached on the full pass copy checkbox, radio and
 * text changes back through the model's setters. The last text pushed into each edit field is
 * cached for the next comparison.
 */
package app.forms.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.dialogs.ErrorMessages;
import forms.BaseFormModel;
import layoutids.BindingIds;
import daldato.FormFieldBinding;

public class SettingsFormBinding extends OptionFormBinding {
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    /**
     * Text last pushed into each edit field, handed to setTextIfChanged as the previous value on
     * the next pass.
     */
    private String cachedFirstText;
    private String cachedSecondText;
    /**
     * Fires on each checked change of the checkbox and copies its state into setChecked; the view
     * model is read at that moment, and with no view model the change is dropped.
     */
    private InverseBindingListener checkedListener =
            new InverseBindingListener() {
                @Override public void onChange() {
                    boolean checked = SettingsFormBinding.this.checkBox.isChecked();
                    FormFieldBinding viewModel = SettingsFormBinding.this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setChecked(checked);
                    }
                }
            };
    /**
     * Copies the first field's text into setCode after each text change; the text shown in that
     * field comes from getText.
     */
    private InverseBindingListener firstTextListener =
            new InverseBindingListener() {
                @Override public void onChange() {
                    String d = TextViewBindingAdapter.getTextString(SettingsFormBinding.this.firstEditText);
                    FormFieldBinding viewModel = SettingsFormBinding.this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setCode(d);
                    }
                }
            };
    /**
     * Copies the second field's text into setLabel; the field itself displays getLabel.
     */
    private InverseBindingListener secondTextListener =
            new InverseBindingListener() {
                @Override public void onChange() {
                    String d = TextViewBindingAdapter.getTextString(SettingsFormBinding.this.secondEditText);
                    FormFieldBinding viewModel = SettingsFormBinding.this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setLabel(d);
                    }
                }
            };
    /**
     * The three radio listeners each copy one button's checked state into setVisibleFirst,
     * setVisibleSecond or setVisibleThird.
     */
    private InverseBindingListener firstRadioListener =
            new InverseBindingListener() {
                @Override public void onChange() {
                    boolean checked = SettingsFormBinding.this.optionA.isChecked();
                    FormFieldBinding viewModel = SettingsFormBinding.this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setVisibleFirst(checked);
                    }
                }
            };
    private InverseBindingListener secondRadioListener =
            new InverseBindingListener() {
                @Override public void onChange() {
                    boolean checked = SettingsFormBinding.this.optionB.isChecked();
                    FormFieldBinding viewModel = SettingsFormBinding.this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setVisibleSecond(checked);
                    }
                }
            };
    private InverseBindingListener thirdRadioListener =
            new InverseBindingListener() {
                @Override public void onChange() {
                    boolean checked = SettingsFormBinding.this.optionC.isChecked();
                    FormFieldBinding viewModel = SettingsFormBinding.this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setVisibleThird(checked);
                    }
                }
            };

    public SettingsFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, all found by binding tags because sViewsWithIds is null; slot 0 is the root
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field id 0 for the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.checkBox.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionA.setTag(null);
        this.optionB.setTag(null);
        this.optionC.setTag(null);
        this.optionGroup.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-rebind bit: it is part of every mask in executeBindings and is
                // the only bit that attaches the inverse listeners.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }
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
    public void setViewModel(@Nullable  FormFieldBinding ViewModel) {
        // Moves property-change observation from the old model to the new one; with null,
        // observation just ends.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new model, or null, refreshes every view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; returning true for a handled change makes ViewDataBinding
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FormFieldBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FormFieldBinding Object, int fieldId) {
        // _all means any property may have changed, so it uses the same bit as replacing the
        // model.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.inputEnabled) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.firstError) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.firstText) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.secondError) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.secondText) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingIds.secondOptionChecked) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingIds.thirdOptionChecked) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingIds.firstOptionChecked) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingIds.checkboxChecked) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BindingIds.checkboxVisibility) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        // Any other property id returns false and leaves the flags alone, so no rebind follows.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared under the lock; changes reported during the pass set new
            // bits and cause another pass.
            this.dirtyFlags = 0;
        }
        java.lang.Integer errorOne = null;
        boolean firstOptionDisplayed = false;
        boolean firstFieldEnabled = false;
        java.lang.Integer errorTwo = null;
        java.lang.String textTwo = null;
        boolean checkBoxChecked = false;
        boolean firstOptionChecked = false;
        boolean thirdOptionChecked = false;
        android.view.View.OnFocusChangeListener errorHint = null;
        int optionsVisibility = 0;
        FormFieldBinding viewModel = this.viewModel;
        boolean secondOptionChecked = false;
        boolean optionsEnabled = false;
        java.lang.String textOne = null;
        // 0xfff covers all twelve bits; with none set, no getter is called.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is 0x800 plus 0x1 plus one property bit. Example: the model reports
            // firstOptionChecked, so the flags are 0x100; 0x100 & 0x901 is nonzero, so isEnabledA
            // is read and applied to optionA, while every other getter and view is skipped.
            if (((dirtyFlags & 0x901L)) != 0) {
                    // With a null model each value keeps its default of false, null or 0 and is
                    // still pushed; a visibility of 0 is View.VISIBLE.
                    if (viewModel != null) {
                        firstOptionDisplayed = viewModel.isEnabledA();
                    }
            }
            if (((dirtyFlags & 0x801L)) != 0) {
                    if (viewModel != null) {
                        errorHint = viewModel.getFocusListener();
                    }
            }
            if (((dirtyFlags & 0x881L)) != 0) {
                    if (viewModel != null) {
                        thirdOptionChecked = viewModel.isEnabledC();
                    }
            }
            if (((dirtyFlags & 0xc01L)) != 0) {
                    if (viewModel != null) {
                        optionsVisibility = viewModel.getVisibility();
                    }
            }
            if (((dirtyFlags & 0x809L)) != 0) {
                    if (viewModel != null) {
                        textOne = viewModel.getText();
                    }
            }
            if (((dirtyFlags & 0x811L)) != 0) {
                    if (viewModel != null) {
                        errorTwo = viewModel.getCount();
                    }
            }
            if (((dirtyFlags & 0x841L)) != 0) {
                    if (viewModel != null) {
                        secondOptionChecked = viewModel.isEnabledB();
                    }
            }
            if (((dirtyFlags & 0x805L)) != 0) {
                    if (viewModel != null) {
                        errorOne = viewModel.getNumber();
                    }
            }
            if (((dirtyFlags & 0x821L)) != 0) {
                    if (viewModel != null) {
                        textTwo = viewModel.getLabel();
                    }
            }
            if (((dirtyFlags & 0x803L)) != 0) {
                    if (viewModel != null) {
                        optionsEnabled = viewModel.isEnabledE();
                    }
            }
            if (((dirtyFlags & 0xa01L)) != 0) {
                    if (viewModel != null) {
                        firstFieldEnabled = viewModel.isEnabledD();
                    }
            }
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // The checkbox's checked state comes from isEnabledD and its visibility from
            // getVisibility, on the checkboxChecked and checkboxVisibility bits.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, firstFieldEnabled);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.checkBox.setVisibility(optionsVisibility);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // On the inputEnabled bit, isEnabledE sets the enabled state of the checkbox, the
            // radio buttons, the group and both input layouts.
            this.checkBox.setEnabled(optionsEnabled);
            this.optionA.setEnabled(optionsEnabled);
            this.optionB.setEnabled(optionsEnabled);
            this.optionC.setEnabled(optionsEnabled);
            this.optionGroup.setEnabled(optionsEnabled);
            this.firstLayout.setEnabled(optionsEnabled);
            this.secondLayout.setEnabled(optionsEnabled);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Attached only on the full pass; the listeners look up this.viewModel when they fire,
            // so a later setViewModel does not need them reattached.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondTextListener);
            CompoundButtonBindingAdapter.setListeners(this.optionA, null, firstRadioListener);
            CompoundButtonBindingAdapter.setListeners(this.optionB, null, secondRadioListener);
            CompoundButtonBindingAdapter.setListeners(this.optionC, null, thirdRadioListener);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            // Receives the text pushed last time and the new text; cachedFirstText is updated only
            // at the end of this method, so it still holds the previous value here.
            BaseFormModel.setTextIfChanged(this.firstEditText, cachedFirstText, textOne);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // Both edit fields receive the same focus listener object from getFocusListener,
            // replaced only on bit 0x1 or 0x800.
            ErrorMessages.setFocusListener(this.firstEditText, errorHint);
            ErrorMessages.setFocusListener(this.secondEditText, errorHint);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            BaseFormModel.setTextIfChanged(this.secondEditText, cachedSecondText, textTwo);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // Each radio button follows its own getter: optionA uses isEnabledA, optionB
            // isEnabledB and optionC isEnabledC.
            CompoundButtonBindingAdapter.setChecked(this.optionA, firstOptionDisplayed);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.optionB, secondOptionChecked);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.optionC, thirdOptionChecked);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // The Integer values from getNumber and getCount go to the two input layouts on the
            // firstError and secondError bits; either may be null.
            ErrorMessages.showError(this.firstLayout, errorOne);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            ErrorMessages.showError(this.secondLayout, errorTwo);
        }
        if (((dirtyFlags & 0x809L)) != 0) {

            // Caches are refreshed after all views are set, under the same masks as their
            // setTextIfChanged calls, so each cache matches what its field was last given.
            cachedFirstText = textOne;
        }
        if (((dirtyFlags & 0x821L)) != 0) {

            cachedSecondText = textTwo;
        }
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (layoutids.BindingIds.viewModel == variableId) {
            // A value of another type makes this cast throw ClassCastException; null passes
            // through and clears the model.
            setViewModel((daldato.FormFieldBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
