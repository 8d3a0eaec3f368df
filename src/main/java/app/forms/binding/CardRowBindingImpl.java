/*
 * Binds a PrintTemplate's heading, logo text, footer text and legal note into four of the row's
 * text views and sends card clicks to the handler. setItem sets bit 0x1 and requests a rebind;
 * executeBindings then reads the four strings and sets them. The click listener is attached only
 * on the full pass marked by 0x4. The click path reads item and handler at click time in
 * onItemClicked, so neither needs a rebind to take effect.
 */
package app.forms.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import handlers.ItemActionHandler;
import layoutids.ViewIds;
import listener.ItemClickListener;
import app.receipt.PrintTemplate;

public class CardRowBindingImpl extends CardRowBinding implements ItemClickListener.ItemClickCallback  {
    private final MaterialCardView cardView;
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    public CardRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the card, 1 to 4 are text views found by their binding tags, and 5 to
        // 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.summaryText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textOne = null;
        PrintTemplate item = this.item;
        java.lang.String textThree = null;
        java.lang.String textTwo = null;
        java.lang.String textFour = null;
        // With a null item the four strings stay null and are still pushed, which clears those
        // text views.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                textOne = item.getHeading();
                textThree = item.getFooterText();
                textTwo = item.getLogoText();
                textFour = item.getLegalNote();
            }
        }
        // Only the invalidate bit attaches the listener; a new item does not need it because the
        // click path reads this.item when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // subtitleText shows getLogoText, detailText getHeading, summaryText getFooterText and
            // hintText getLegalNote; titleText, captionText and footerText get nothing here.
            TextViewBindingAdapter.setText(this.subtitleText, textTwo);
            TextViewBindingAdapter.setText(this.detailText, textOne);
            TextViewBindingAdapter.setText(this.summaryText, textThree);
            TextViewBindingAdapter.setText(this.hintText, textFour);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int _internalCallbackOffset, android.view.View callbackArg_0) {
        // item
        PrintTemplate item = this.item;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ItemActionHandler handler = this.handler;



        // A missing handler makes the click do nothing; item is passed as it is, so the handler
        // can receive null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemSelected(item);
        }
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.captionText, 5);
        sViewsWithIds.put(ViewIds.footerText, 6);
        sViewsWithIds.put(ViewIds.titleText, 7);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variable id is accepted, so generic setVariable calls return false; item and handler
        // are set through their typed setters.
        return false;
    }

    public void setItem(@androidx.annotation.Nullable PrintTemplate Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setHandler(@androidx.annotation.Nullable ItemActionHandler Handler) {
        // Only stored, with no dirty bit or rebind, since nothing in executeBindings reads the
        // handler.
        this.handler = Handler;
    }
}
