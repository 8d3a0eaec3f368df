/*
 * Binds the payment form to one AddressNoteViewModel in both directions. Model values flow into
 * the text inputs, the error layouts, the radio buttons and the visibilities. Six text watchers
 * send typed text back to model setters. A model property change only sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later snapshots and clears the bits and refreshes only
 * the views whose mask matches. Bit 0x8000 means everything is stale; the constructor sets it
 * through invalidateAll, so the first pass binds every view and attaches the watchers.
 */
package app.forms.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.address.AddressNoteViewModel;
import app.ui.dialogs.ErrorMessages;

import layoutids.BindingIds;
import layoutids.ViewIds;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import forms.BaseFormModel;

public class PaymentFormBindingImpl extends PaymentFormBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views found by ID rather than by binding tag; the radio group lands in slot 15 of the
   * 16-slot array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.option_group, 15);
  }

  /**
   * The root ConstraintLayout from slot 0; it has no public field, and here it is used only to
   * clear its tag.
   */
  private final ConstraintLayout mboundView0;

  // Last text pushed into each input, passed back so unchanged text is not set again
  private String mOldNameInputText;

  private String mOldPhoneInputText;

  private String mOldEmailInputText;

  private String mOldAddressInputText;

  private String mOldCityInputText;

  private String mOldPostcodeInputText;

  /**
   * Runs when the user edits nameInput: it reads the current text and passes it to setStreet on
   * the model, and drops the edit while no model is set. The five listeners below follow the same
   * pattern, each tying one input to one setter.
   */
  private InverseBindingListener nameInputandroidTextAttrChanged
      = new InverseBindingListener() {
    @Override
    public void onChange() {
      String nameInputAndroidText = TextViewBindingAdapter.getTextString(nameInput);
      // Copied to a local so the null check and the setter call see the same reference even if
      // setViewModel runs in between.
      AddressNoteViewModel viewModel = mViewModel;
      if ((viewModel != null)) {
        viewModel.setStreet(nameInputAndroidText);
      }
    }
  };

  private InverseBindingListener phoneInputandroidTextAttrChanged
      = new InverseBindingListener() {
    @Override
    public void onChange() {
      String phoneInputAndroidText = TextViewBindingAdapter.getTextString(phoneInput);
      AddressNoteViewModel viewModel = mViewModel;
      if ((viewModel != null)) {
        viewModel.setCity(phoneInputAndroidText);
      }
    }
  };

  private InverseBindingListener emailInputandroidTextAttrChanged
      = new InverseBindingListener() {
    @Override
    public void onChange() {
      String emailInputAndroidText = TextViewBindingAdapter.getTextString(emailInput);
      AddressNoteViewModel viewModel = mViewModel;
      if ((viewModel != null)) {
        viewModel.setZip(emailInputAndroidText);
      }
    }
  };

  private InverseBindingListener addressInputandroidTextAttrChanged
      = new InverseBindingListener() {
    @Override
    public void onChange() {
      String addressInputAndroidText = TextViewBindingAdapter.getTextString(addressInput);
      AddressNoteViewModel viewModel = mViewModel;
      if ((viewModel != null)) {
        viewModel.setCountry(addressInputAndroidText);
      }
    }
  };

  private InverseBindingListener cityInputandroidTextAttrChanged
      = new InverseBindingListener() {
    @Override
    public void onChange() {
      String cityInputAndroidText = TextViewBindingAdapter.getTextString(cityInput);
      AddressNoteViewModel viewModel = mViewModel;
      if ((viewModel != null)) {
        viewModel.setName(cityInputAndroidText);
      }
    }
  };

  private InverseBindingListener postcodeInputandroidTextAttrChanged
      = new InverseBindingListener() {
    @Override
    public void onChange() {
      String postcodeInputAndroidText = TextViewBindingAdapter.getTextString(postcodeInput);
      AddressNoteViewModel viewModel = mViewModel;
      if ((viewModel != null)) {
        viewModel.setPhone(postcodeInputAndroidText);
      }
    }
  };

  /**
   * Starts at -1 with all bits set, so hasPendingBindings reports true until the first pass. Bits
   * 0x1 to 0x4000 each mark one model property, and 0x8000 marks a full refresh. Every read and
   * write of the field holds this object's lock.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root and returns its 16 bound views indexed by slot; the private
   * constructor casts each slot to its typed field.
   */
  public PaymentFormBindingImpl(DataBindingComponent bindings, View root) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 16, sIncludes, sViewsWithIds));
  }

  private PaymentFormBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
    // The local field count of 1 covers the single observed view model, registered as local field
    // 0. The slot indexes come from the layout; a wrong index still compiles but binds the wrong
    // view.
    super(bindings, root, 1
        , (com.google.android.material.textfield.TextInputEditText) bindingComponents[14]
        , (com.google.android.material.textfield.TextInputEditText) bindingComponents[4]
        , (com.google.android.material.textfield.TextInputEditText) bindingComponents[12]
        , (com.google.android.material.textfield.TextInputEditText) bindingComponents[10]
        , (com.google.android.material.textfield.TextInputEditText) bindingComponents[6]
        , (com.google.android.material.textfield.TextInputEditText) bindingComponents[8]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindingComponents[1]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindingComponents[2]
        , (android.widget.RadioGroup) bindingComponents[15]
        , (com.google.android.material.textfield.TextInputLayout) bindingComponents[13]
        , (com.google.android.material.textfield.TextInputLayout) bindingComponents[3]
        , (com.google.android.material.textfield.TextInputLayout) bindingComponents[11]
        , (com.google.android.material.textfield.TextInputLayout) bindingComponents[9]
        , (com.google.android.material.textfield.TextInputLayout) bindingComponents[5]
        , (com.google.android.material.textfield.TextInputLayout) bindingComponents[7]
        );
    // Clears the binding tags mapBindings used to locate these views once the references are
    // captured.
    this.addressInput.setTag(null);
    this.cityInput.setTag(null);
    this.emailInput.setTag(null);
    this.nameInput.setTag(null);
    this.phoneInput.setTag(null);
    this.postcodeInput.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindingComponents[0];
    this.mboundView0.setTag(null);
    this.noOption.setTag(null);
    this.yesOption.setTag(null);
    this.addressLayout.setTag(null);
    this.cityLayout.setTag(null);
    this.emailLayout.setTag(null);
    this.nameLayout.setTag(null);
    this.phoneLayout.setTag(null);
    this.postcodeLayout.setTag(null);
    // Marks the root as belonging to this binding; invalidateAll then queues the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit counts as pending, including the initial -1 before the first pass.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because every branch mask in executeBindings includes 0x8000, so
      // this bit alone refreshes everything.
      mDirtyFlags = 0x8000L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    boolean returnValue = false;
    // Only local field 0, the view model, is observed; any other id returns false, so no rebind is
    // requested.
    switch (localFieldId) {
      case 0 :
        returnValue = onViewModelChange((AddressNoteViewModel) variable, fieldId);
        break;
    }
    return returnValue;
  }

  /**
   * Maps each changed model property to its own dirty bit and returns true to request a rebind;
   * for example, BindingIds.street sets 0x40. Unknown property ids return false. A selection
   * change shares bit 0x1 with a model swap, so it refreshes every model-derived view.
   */
  private boolean onViewModelChange(AddressNoteViewModel ViewModel, int fieldId) {
    if (fieldId == BindingIds.selection) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == BindingIds.noteVisibility) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == BindingIds.phoneResId) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == BindingIds.phone) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == BindingIds.addressVisibility) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == BindingIds.streetResId) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    if (fieldId == BindingIds.street) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    if (fieldId == BindingIds.cityResId) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    if (fieldId == BindingIds.city) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    if (fieldId == BindingIds.emailResId) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    if (fieldId == BindingIds.email) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    if (fieldId == BindingIds.noteResId) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    if (fieldId == BindingIds.note) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    if (fieldId == BindingIds.nameResId) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    if (fieldId == BindingIds.name) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(AddressNoteViewModel ViewModel) {
    // Moves change observation from the previous model to this one before storing it. With null,
    // observation stops and executeBindings keeps every value at its default.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is in every model-reading mask, so the next pass rereads all properties from the
      // new model.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its viewModel variable changed, then schedules the
    // pass.
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    String viewModelPhone = null;
    java.lang.Integer viewModelPhoneResId = null;
    java.lang.Integer viewModelStreetResId = null;
    android.view.View.OnFocusChangeListener viewModelFocusListener = null;
    boolean viewModelIsAddressSelected = false;
    String viewModelStreet = null;
    boolean viewModelIsNoteSelected = false;
    String viewModelNote = null;
    java.lang.Integer viewModelNoteResId = null;
    java.lang.Integer viewModelEmailResId = null;
    int viewModelAddressVisibility = 0;
    String viewModelCity = null;
    java.lang.Integer viewModelNameResId = null;
    int viewModelNoteVisibility = 0;
    String viewModelEmail = null;
    java.lang.Integer viewModelCityResId = null;
    long dirtyFlags = 0;
    String viewModelName = null;
    android.widget.CompoundButton.OnCheckedChangeListener viewModelCheckedListener = null;

    // Takes and clears the flags under the lock, so a change arriving mid-pass sets fresh bits and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AddressNoteViewModel ViewModel = mViewModel;
    // Each getter runs only when its mask matches. For example, a change to phone alone leaves
    // dirtyFlags at 0x8. Since 0x8 & 0x8009 is nonzero, getPhone runs; since 0x8 & 0x8005 is zero,
    // getPhoneResId is skipped and emailLayout keeps its error.
    if ((dirtyFlags & 0xffffL) != 0) {


      if (((dirtyFlags & 0x8005L) != 0)) {
        // With no model every local keeps its default: null text and error ids, false selections,
        // and visibility 0, which is View.VISIBLE.
        if (ViewModel != null) {
          viewModelPhoneResId = ViewModel.getPhoneResId();
        }
      }
      if (((dirtyFlags & 0x8009L) != 0)) {
        if (ViewModel != null) {
          viewModelPhone = ViewModel.getPhone();
        }
      }
      if (((dirtyFlags & 0x8011L) != 0)) {
        if (ViewModel != null) {
          viewModelAddressVisibility = ViewModel.getAddressVisibility();
        }
      }
      if (((dirtyFlags & 0x8021L) != 0)) {
        if (ViewModel != null) {
          viewModelStreetResId = ViewModel.getStreetResId();
        }
      }
      if (((dirtyFlags & 0x8041L) != 0)) {
        if (ViewModel != null) {
          viewModelStreet = ViewModel.getStreet();
        }
      }
      if (((dirtyFlags & 0x8081L) != 0)) {
        if (ViewModel != null) {
          viewModelCityResId = ViewModel.getCityResId();
        }
      }
      if (((dirtyFlags & 0x8101L) != 0)) {
        if (ViewModel != null) {
          viewModelCity = ViewModel.getCity();
        }
      }
      if (((dirtyFlags & 0x8201L) != 0)) {
        if (ViewModel != null) {
          viewModelEmailResId = ViewModel.getEmailResId();
        }
      }
      if (((dirtyFlags & 0x8401L) != 0)) {
        if (ViewModel != null) {
          viewModelEmail = ViewModel.getEmail();
        }
      }
      if (((dirtyFlags & 0x8801L) != 0)) {
        if (ViewModel != null) {
          viewModelNoteResId = ViewModel.getNoteResId();
        }
      }
      if (((dirtyFlags & 0x9001L) != 0)) {
        if (ViewModel != null) {
          viewModelNote = ViewModel.getNote();
        }
      }
      if (((dirtyFlags & 0xa001L) != 0)) {
        if (ViewModel != null) {
          viewModelNameResId = ViewModel.getNameResId();
        }
      }
      if (((dirtyFlags & 0xc001L) != 0)) {
        if (ViewModel != null) {
          viewModelName = ViewModel.getName();
        }
      }
      // Listeners and radio selections have no bit of their own, so they are read again only on a
      // model swap, a selection change or a full pass.
      if (((dirtyFlags & 0x8001L) != 0)) {
        if (ViewModel != null) {
          viewModelFocusListener = ViewModel.getFocusListener();
          viewModelIsAddressSelected = ViewModel.isAddressSelected();
          viewModelCheckedListener = ViewModel.getCheckedListener();
          viewModelIsNoteSelected = ViewModel.isNoteSelected();
        }
      }
      // Note visibility also reacts to its own bit 0x2 (noteVisibility).
      if (((dirtyFlags & 0x8003L) != 0)) {
        if (ViewModel != null) {
          viewModelNoteVisibility = ViewModel.getNoteVisibility();
        }
      }
    }
    if ((dirtyFlags & 0xc001L) != 0) {
      // Passes the text that was bound on the last pass. The stored copies are updated only at the
      // end of the pass, under the same masks.
      BaseFormModel.setTextIfChanged(this.addressInput, mOldAddressInputText, viewModelName);
    }
    if ((dirtyFlags & 0x8001L) != 0) {
      // The same focus listener instance goes to all six inputs, and below, one checked-change
      // listener goes to both radio buttons, so a single listener receives events from all of
      // them.
      ErrorMessages.setFocusListener(this.addressInput, viewModelFocusListener);
      ErrorMessages.setFocusListener(this.cityInput, viewModelFocusListener);
      ErrorMessages.setFocusListener(this.emailInput, viewModelFocusListener);
      ErrorMessages.setFocusListener(this.nameInput, viewModelFocusListener);
      ErrorMessages.setFocusListener(this.phoneInput, viewModelFocusListener);
      ErrorMessages.setFocusListener(this.postcodeInput, viewModelFocusListener);
      CompoundButtonBindingAdapter.setChecked(this.noOption, viewModelIsNoteSelected);
      this.noOption.setOnCheckedChangeListener(viewModelCheckedListener);
      CompoundButtonBindingAdapter.setChecked(this.yesOption, viewModelIsAddressSelected);
      this.yesOption.setOnCheckedChangeListener(viewModelCheckedListener);
    }
    if ((dirtyFlags & 0x8000L) != 0) {
      // Watchers are attached only on a full pass, that is after construction or invalidateAll.
      // The three null callbacks leave only the inverse listener, which forwards each edit to the
      // model.
      TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, cityInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.postcodeInput, null, null, null, postcodeInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x9001L) != 0) {
      BaseFormModel.setTextIfChanged(this.emailInput, mOldEmailInputText, viewModelNote);
    }
    if ((dirtyFlags & 0x8801L) != 0) {
      // The error resource id is null when no model is set or the getter returns null.
      ErrorMessages.showError(this.addressLayout, viewModelNoteResId);
    }
    if ((dirtyFlags & 0x8401L) != 0) {
      BaseFormModel.setTextIfChanged(this.nameInput, mOldNameInputText, viewModelEmail);
    }
    if ((dirtyFlags & 0x8201L) != 0) {
      ErrorMessages.showError(this.cityLayout, viewModelEmailResId);
    }
    if ((dirtyFlags & 0x8101L) != 0) {
      BaseFormModel.setTextIfChanged(this.postcodeInput, mOldPostcodeInputText, viewModelCity);
    }
    if ((dirtyFlags & 0x8081L) != 0) {
      ErrorMessages.showError(this.postcodeLayout, viewModelCityResId);
    }
    if ((dirtyFlags & 0xa001L) != 0) {
      ErrorMessages.showError(this.nameLayout, viewModelNameResId);
    }
    if ((dirtyFlags & 0x8041L) != 0) {
      BaseFormModel.setTextIfChanged(this.phoneInput, mOldPhoneInputText, viewModelStreet);
    }
    if ((dirtyFlags & 0x8021L) != 0) {
      ErrorMessages.showError(this.phoneLayout, viewModelStreetResId);
    }
    if ((dirtyFlags & 0x8009L) != 0) {
      BaseFormModel.setTextIfChanged(this.cityInput, mOldCityInputText, viewModelPhone);
    }
    if ((dirtyFlags & 0x8005L) != 0) {
      ErrorMessages.showError(this.emailLayout, viewModelPhoneResId);
    }
    if ((dirtyFlags & 0x8003L) != 0) {
      // emailLayout follows the note visibility, while the five other layouts all follow the
      // address visibility in the next block.
      this.emailLayout.setVisibility(viewModelNoteVisibility);
    }
    if ((dirtyFlags & 0x8011L) != 0) {
      this.cityLayout.setVisibility(viewModelAddressVisibility);
      this.addressLayout.setVisibility(viewModelAddressVisibility);
      this.nameLayout.setVisibility(viewModelAddressVisibility);
      this.phoneLayout.setVisibility(viewModelAddressVisibility);
      this.postcodeLayout.setVisibility(viewModelAddressVisibility);
    }
    // Records the text pushed this pass under the same mask as the push, so the next pass compares
    // against these values.
    if ((dirtyFlags & 0xc001L) != 0) {
      this.mOldAddressInputText = viewModelName;
    }
    if ((dirtyFlags & 0x8009L) != 0) {
      this.mOldCityInputText = viewModelPhone;
    }
    if ((dirtyFlags & 0x9001L) != 0) {
      this.mOldEmailInputText = viewModelNote;
    }
    if ((dirtyFlags & 0x8401L) != 0) {
      this.mOldNameInputText = viewModelEmail;
    }
    if ((dirtyFlags & 0x8041L) != 0) {
      this.mOldPhoneInputText = viewModelStreet;
    }
    if ((dirtyFlags & 0x8101L) != 0) {
      this.mOldPostcodeInputText = viewModelCity;
    }
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    // Accepts only the viewModel variable id; any other id returns false and changes nothing. A
    // value of another type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (layoutids.BindingIds.viewModel == variableId) {
      setViewModel((app.address.AddressNoteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
