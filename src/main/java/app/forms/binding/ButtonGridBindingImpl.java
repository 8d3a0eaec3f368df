/*
 * Finds the grid's views in the inflated hierarchy, records which listener variables changed in a
 * bit mask, and on each binding pass puts the two click listeners onto two fixed groups of
 * buttons. The setters set a bit and request a rebind. executeBindings takes and clears the bits
 * under the lock and rebinds only the groups whose bits are set. Each listener is wrapped in a
 * holder that is created once and pointed at the new listener on later passes.
 */
package app.forms.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import layoutids.BindingIds;
import layoutids.ViewIds;

public class ButtonGridBindingImpl extends ButtonGridBinding  {
    private  ClickListenerHolder firstClickHolder;
    private  ClickListenerHolderAlt secondClickHolder;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the first listener changed, 0x2 the second, and 0x4 a full invalidate; the -1
     * start value is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    public ButtonGridBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 22 slots: slot 0 is the root layout, 1 to 13 are views found by their
        // binding tags, and 14 to 21 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ButtonGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // firstButton is slot 10 and eighthButton slot 16, the slot sViewsWithIds gives its id, so
        // slot numbers here and in that table must change together.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags mapBindings used to locate these views; eighthButton, the dividers and
        // the labels were found by id through sViewsWithIds and are left alone.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        this.seventhButton.setTag(null);
        this.ninthButton.setTag(null);
        this.tenthButton.setTag(null);
        this.eleventhButton.setTag(null);
        this.twelfthButton.setTag(null);
        this.thirteenthButton.setTag(null);
        this.fourteenthButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x4, which matches both listener masks, so the buttons
        // are bound even before any setter runs.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
    public void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized(this) {
            // Set under the same lock executeBindings uses to take the flags, so a change made
            // during a pass is kept for the next pass instead of being lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.firstClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.secondClickListener);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.firstClickListener == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.secondClickListener == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; bits set by setters after this point start a
            // fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        ClickListenerHolder holderListenerAlt = null;
        // 0x5 means the first listener changed or everything is invalid. Example: only
        // setSecondClickListener was called, so the flags are 0x2; 0x2 & 0x5 is 0 and the first
        // group is skipped, while 0x2 & 0x6 is 2 and the second group is rebound.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null listener leaves the local holder null so the buttons get null; the cached
            // holder object stays in its field for reuse.
            if (firstClickListener == null) {
                holderListenerAlt = null;
            } else {
                holderListenerAlt = firstClickHolder;
                if (holderListenerAlt == null) {
                    holderListenerAlt = new ClickListenerHolder();
                    firstClickHolder = holderListenerAlt;
                }
                holderListenerAlt = holderListenerAlt.bind(firstClickListener);
            }
        }
        ClickListenerHolderAlt holderListener = null;
        if ((dirtyFlags & 0x6L) != 0) {


            if (secondClickListener == null) {
                holderListener = null;
            } else {
                holderListener = secondClickHolder;
                if (holderListener == null) {
                    holderListener = new ClickListenerHolderAlt();
                    secondClickHolder = holderListener;
                }
                holderListener = holderListener.bind(secondClickListener);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // These nine buttons share the first holder, so one listener receives clicks from all
            // of them and gets the clicked View as its argument.
            this.firstButton.setOnClickListener(holderListenerAlt);
            this.secondButton.setOnClickListener(holderListenerAlt);
            this.thirdButton.setOnClickListener(holderListenerAlt);
            this.fourthButton.setOnClickListener(holderListenerAlt);
            this.fifthButton.setOnClickListener(holderListenerAlt);
            this.sixthButton.setOnClickListener(holderListenerAlt);
            this.tenthButton.setOnClickListener(holderListenerAlt);
            this.eleventhButton.setOnClickListener(holderListenerAlt);
            this.twelfthButton.setOnClickListener(holderListenerAlt);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // These four buttons share the second holder and are rebound only when bit 0x2 or 0x4
            // is set.
            this.seventhButton.setOnClickListener(holderListener);
            this.ninthButton.setOnClickListener(holderListener);
            this.thirteenthButton.setOnClickListener(holderListener);
            this.fourteenthButton.setOnClickListener(holderListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerHolder implements android.view.View.OnClickListener {
        /**
         * The listener that clicks are forwarded to; bind replaces it, so the same holder object
         * can stay on the buttons across passes.
         */
        private android.view.View.OnClickListener value;
        public ClickListenerHolder bind(android.view.View.OnClickListener param) {
            this.value = param;
            // Returning null for a null argument lets the result go straight into
            // setOnClickListener to remove the handler.
            return (param == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static class ClickListenerHolderAlt implements android.view.View.OnClickListener {
        /**
         * Same forwarding holder as ClickListenerHolder, kept as a separate type for the second
         * button group.
         */
        private android.view.View.OnClickListener value;
        public ClickListenerHolderAlt bind(android.view.View.OnClickListener param) {
            this.value = param;
            return (param == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views without binding tags to their slots in the bindings array;
        // mapBindings consults it to fill slots 14 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.secondLabel, 14);
        sViewsWithIds.put(ViewIds.secondDivider, 15);
        sViewsWithIds.put(ViewIds.eighthButton, 16);
        sViewsWithIds.put(ViewIds.firstLabel, 17);
        sViewsWithIds.put(ViewIds.firstDivider, 18);
        sViewsWithIds.put(ViewIds.thirdLabel, 19);
        sViewsWithIds.put(ViewIds.fourthDivider, 20);
        sViewsWithIds.put(ViewIds.thirdDivider, 21);
    }
}
