/*
 * Abstract base for the text_form binding that EmailFormBinding extends. It keeps the two text
 * inputs and their layouts as final fields set in its constructor. Subclasses assign the
 * FormViewModel in setViewModel and read it in their binding pass, and inflate builds text_form
 * with the default binding component.
 */
package app.forms.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel2.FormViewModel;
import layoutids.LayoutIds;

public abstract class TextFormBinding extends ViewDataBinding {


    public final TextInputEditText firstEditText;

    public final TextInputEditText secondEditText;

    public final TextInputLayout firstLayout;

    public final TextInputLayout secondLayout;

    /**
     * Protected so the subclass's watchers and binding pass can read it; it stays null until
     * setViewModel is called.
     */
    protected FormViewModel viewModel;

    protected TextFormBinding(Object LocalFieldId, View Root, int LocalFieldCount
          , TextInputEditText firstEditText, TextInputEditText secondEditText, TextInputLayout firstLayout, TextInputLayout secondLayout
        ) {
        super(LocalFieldId, Root, LocalFieldCount);

        this.firstEditText = firstEditText;

        this.secondEditText = secondEditText;

        this.firstLayout = firstLayout;

        this.secondLayout = secondLayout;

    }

    
    /**
     * Passes DataBindingUtil's default component to inflateWith, which inflates
     * LayoutIds.text_form under viewGroup, attaching it only when attachToRoot is true.
     */
    public static TextFormBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWith(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    
    @Deprecated
    public static TextFormBinding inflateWith(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object LocalFieldId) {
        return inflateInternal(inflater, LayoutIds.text_form, viewGroup, attachToRoot, LocalFieldId);
    }


    public abstract void setViewModel(FormViewModel viewModel);
}
