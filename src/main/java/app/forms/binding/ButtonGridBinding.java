/*
 * Holds typed references to the button grid's fourteen buttons, four divider views and three
 * labels, plus two click-listener variables, and supplies the inflate entry points for that
 * layout. inflate passes the default binding component to inflateWithComponent, which inflates
 * LayoutIds.buttonGrid through ViewDataBinding.inflateInternal and casts the resulting binding. A
 * concrete subclass locates the views and hands them to the constructor here. It also implements
 * the two setters, which store into firstClickListener and secondClickListener and schedule a
 * binding pass that puts them on the buttons.
 */
package app.forms.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import layoutids.LayoutIds;

public abstract class ButtonGridBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once by the constructor; the subclass that calls it
     * decides which layout slot feeds each one, so the field order here says nothing about
     * position in the layout.
     */
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final MaterialButton fourthButton;
    @NonNull
    public final MaterialButton fifthButton;
    @NonNull
    public final MaterialButton sixthButton;
    @NonNull
    public final MaterialButton seventhButton;
    @NonNull
    public final MaterialButton eighthButton;
    @NonNull
    public final MaterialButton ninthButton;
    @NonNull
    public final MaterialButton tenthButton;
    @NonNull
    public final MaterialButton eleventhButton;
    @NonNull
    public final MaterialButton twelfthButton;
    @NonNull
    public final MaterialButton thirteenthButton;
    @NonNull
    public final MaterialButton fourteenthButton;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View fourthDivider;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    /**
     * Written by the setters; a null value is allowed and, once bound, leaves the buttons that use
     * it without a click handler.
     */
    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;
    protected ButtonGridBinding(@Nullable Object bindingComponent, @NonNull View root
         , int localFieldCount
         , com.google.android.material.button.MaterialButton firstButton
         , com.google.android.material.button.MaterialButton secondButton
         , com.google.android.material.button.MaterialButton thirdButton
         , com.google.android.material.button.MaterialButton fourthButton
         , com.google.android.material.button.MaterialButton fifthButton
         , com.google.android.material.button.MaterialButton sixthButton
         , com.google.android.material.button.MaterialButton seventhButton
         , com.google.android.material.button.MaterialButton eighthButton
         , com.google.android.material.button.MaterialButton ninthButton
         , com.google.android.material.button.MaterialButton tenthButton
         , com.google.android.material.button.MaterialButton eleventhButton
         , com.google.android.material.button.MaterialButton twelfthButton
         , com.google.android.material.button.MaterialButton thirteenthButton
         , com.google.android.material.button.MaterialButton fourteenthButton
         , android.view.View firstDivider
         , android.view.View secondDivider
         , android.view.View thirdDivider
         , android.view.View fourthDivider
         , android.widget.TextView firstLabel
         , android.widget.TextView secondLabel
         , android.widget.TextView thirdLabel
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register; the implementation passes 0 because nothing here is observed.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
        this.thirteenthButton = thirteenthButton;
        this.fourteenthButton = fourteenthButton;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
    /**
     * Implementations store the listener and request a rebind rather than touching the buttons
     * directly, so the change shows up on the next binding pass.
     */
    public abstract void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener);
    public abstract void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener);
    @NonNull
    public static ButtonGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as its default, which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ButtonGridBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns its binding; the cast throws ClassCastException if that layout is not
        // bound to a ButtonGridBinding.
        return (ButtonGridBinding) inflateInternal(inflater, LayoutIds.buttonGrid, root, attachToRoot, component);
    }
}
