/*
 * Declares typed references to the review details layout's views. They are a title and a subtitle,
 * fifteen value text views, three dividers, three guidelines, and two text inputs, each inside a
 * text input layout. The class also holds a PaymentViewModel reference. It only stores the views a
 * concrete subclass passes to its constructor and offers static inflate helpers. Attaching a model
 * is left to the subclass through setViewModel.
 */
package app.forms.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.payment.PaymentViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import layoutids.LayoutIds;

public abstract class ReviewDetailsBinding extends ViewDataBinding {
  public final Guideline endGuideline;

  public final TextInputEditText endInput;

  public final TextInputLayout endLayout;

  public final TextView eighthValueText;

  public final TextView eleventhValueText;

  public final TextView fifteenthValueText;

  public final TextView fifthValueText;

  public final TextView firstValueText;

  public final TextView fourteenthValueText;

  public final TextView fourthValueText;

  public final TextView ninthValueText;

  public final TextView secondValueText;

  public final TextView seventhValueText;

  public final TextView sixthValueText;

  public final TextView subtitleText;

  public final TextView tenthValueText;

  public final TextView thirdValueText;

  public final TextView thirteenthValueText;

  public final TextView titleText;

  public final TextView twelfthValueText;

  public final View dividerBottom;

  public final View dividerMiddle;

  public final View dividerTop;

  public final Guideline middleGuideline;

  /**
   * Never assigned in this class, so it stays null unless a subclass sets it, normally through
   * setViewModel.
   */
  protected PaymentViewModel mViewModel;

  public final Guideline startGuideline;

  public final TextInputEditText startInput;

  public final TextInputLayout startLayout;

  /**
   * Arguments arrive grouped by type: dividers, inputs, guidelines, layouts, then the seventeen
   * text views in alphabetical order of name. The field assignments below use a different order,
   * so match each argument by name, not by position. With seventeen TextView parameters side by
   * side, a swapped argument compiles and puts text in the wrong view. The super call receives the
   * count of observable local fields the subclass tracks.
   */
  protected ReviewDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, View dividerMiddle, View dividerTop, TextInputEditText endInput,
      TextInputEditText startInput, Guideline endGuideline, Guideline middleGuideline,
      Guideline startGuideline, TextInputLayout endLayout, TextInputLayout startLayout,
      TextView eighthValueText, TextView eleventhValueText, TextView fifteenthValueText,
      TextView fifthValueText, TextView firstValueText, TextView fourteenthValueText,
      TextView fourthValueText, TextView ninthValueText, TextView secondValueText,
      TextView seventhValueText, TextView sixthValueText, TextView subtitleText,
      TextView tenthValueText, TextView thirdValueText, TextView thirteenthValueText,
      TextView titleText, TextView twelfthValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.endGuideline = endGuideline;
    this.endInput = endInput;
    this.endLayout = endLayout;
    this.eighthValueText = eighthValueText;
    this.eleventhValueText = eleventhValueText;
    this.fifteenthValueText = fifteenthValueText;
    this.fifthValueText = fifthValueText;
    this.firstValueText = firstValueText;
    this.fourteenthValueText = fourteenthValueText;
    this.fourthValueText = fourthValueText;
    this.ninthValueText = ninthValueText;
    this.secondValueText = secondValueText;
    this.seventhValueText = seventhValueText;
    this.sixthValueText = sixthValueText;
    this.subtitleText = subtitleText;
    this.tenthValueText = tenthValueText;
    this.thirdValueText = thirdValueText;
    this.thirteenthValueText = thirteenthValueText;
    this.titleText = titleText;
    this.twelfthValueText = twelfthValueText;
    this.middleGuideline = middleGuideline;
    this.startGuideline = startGuideline;
    this.startInput = startInput;
    this.startLayout = startLayout;
  }

  /**
   * Left abstract, so each concrete binding decides how the model reaches these views.
   */
  public abstract void setViewModel(PaymentViewModel viewModel);

  public static ReviewDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the library's default binding component, like the payment form binding does.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates LayoutIds.REVIEW_DETAILS and returns the binding the library creates for that
    // layout. When attachToParent is true, the view is also added to parent.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.REVIEW_DETAILS, parent, attachToParent, component);
  }
}
