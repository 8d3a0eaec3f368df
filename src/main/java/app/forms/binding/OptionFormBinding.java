/*
 * Abstract base for the option_form binding. It holds the form's views as final fields set once
 * through its protected constructor: a check box, two text inputs with their layouts, and three
 * radio buttons in a group. It also holds a FormFieldBinding view model that concrete subclasses
 * assign through setViewModel, and inflate builds the layout with DataBindingUtil's default
 * component.
 */
package app.forms.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import layoutids.LayoutIds;
import daldato.FormFieldBinding;

public abstract class OptionFormBinding extends ViewDataBinding {


    public final CheckBox checkBox;

    public final TextInputEditText firstEditText;

    public final TextInputEditText secondEditText;

    public final RadioButton optionA;
    public final RadioButton optionB;
    public final RadioButton optionC;
    public final RadioGroup optionGroup;

    public final TextInputLayout firstLayout;

    public final TextInputLayout secondLayout;

    protected FormFieldBinding viewModel;

    /**
     * The first argument is passed to ViewDataBinding as the binding component. LocalFieldCount is
     * the number of observed fields the subclass can register.
     */
    protected OptionFormBinding(Object LocalFieldId, View Root, int LocalFieldCount
          , CheckBox checkBox, TextInputEditText firstEditText, TextInputEditText secondEditText, RadioButton optionA, RadioButton optionB, RadioButton optionC, RadioGroup optionGroup, TextInputLayout firstLayout, TextInputLayout secondLayout
        ) {
        super(LocalFieldId, Root, LocalFieldCount);

        this.checkBox = checkBox;

        this.firstEditText = firstEditText;

        this.secondEditText = secondEditText;

        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionGroup = optionGroup;

        this.firstLayout = firstLayout;

        this.secondLayout = secondLayout;

    }

    
    /**
     * Supplies DataBindingUtil's default component, then inflates LayoutIds.option_form through
     * inflateWith.
     */
    public static OptionFormBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWith(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    
    @Deprecated
    public static OptionFormBinding inflateWith(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object LocalFieldId) {
        return inflateInternal(inflater, LayoutIds.option_form, viewGroup, attachToRoot, LocalFieldId);
    }


    public abstract void setViewModel(FormFieldBinding viewModel);
}
