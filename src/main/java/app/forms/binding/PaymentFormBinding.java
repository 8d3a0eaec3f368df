/*
 * Declares typed references to the payment form's views and gives static helpers that inflate the
 * form's layout into a binding. The views are six text inputs, each inside its own text input
 * layout, and two radio options that sit in a radio group. The class also holds the bound
 * AddressNoteViewModel. A concrete subclass passes the views to the constructor and implements
 * setViewModel, which in the subclass shown here stores the model in mViewModel before rebinding.
 */
package app.forms.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.AddressNoteViewModel;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import layoutids.LayoutIds;

public abstract class PaymentFormBinding extends ViewDataBinding {
  public final TextInputEditText addressInput;

  public final TextInputEditText cityInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText nameInput;

  public final TextInputEditText phoneInput;

  public final MaterialRadioButton noOption;

  public final RadioGroup optionGroup;

  public final MaterialRadioButton yesOption;

  /**
   * Written by the subclass's setViewModel and read by its bindings and edit listeners, which skip
   * model work while it is null.
   */
  protected AddressNoteViewModel mViewModel;

  public final TextInputEditText postcodeInput;

  public final TextInputLayout addressLayout;

  public final TextInputLayout cityLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout nameLayout;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout postcodeLayout;

  /**
   * Arguments are positional and most share a type, so passing them in another order still
   * compiles but wires the wrong view to a field. The super call receives the number of observable
   * local fields the subclass tracks.
   */
  protected PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText emailInput,
      TextInputEditText nameInput, TextInputEditText phoneInput, TextInputEditText postcodeInput,
      MaterialRadioButton noOption, MaterialRadioButton yesOption, RadioGroup optionGroup,
      TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout addressLayout,
      TextInputLayout cityLayout, TextInputLayout phoneLayout, TextInputLayout postcodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.noOption = noOption;
    this.optionGroup = optionGroup;
    this.yesOption = yesOption;
    this.postcodeInput = postcodeInput;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.emailLayout = emailLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.postcodeLayout = postcodeLayout;
  }

  /**
   * The implementation shown here swaps the observed model, marks every model-derived value stale
   * and requests a rebind.
   */
  public abstract void setViewModel(AddressNoteViewModel viewModel);

  public static PaymentFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies the library's default binding component and defers to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates LayoutIds.PAYMENT_FORM through the data binding library and returns the binding
    // made for it. When attachToParent is true, the inflated view is also added to parent.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.PAYMENT_FORM, parent, attachToParent, component);
  }
}
