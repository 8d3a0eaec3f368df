/*
 * Declares the seven text views of a card row and the two variables behind them, a PrintTemplate
 * item and an ItemActionHandler. The setters are left to a subclass that binds the item's text
 * into the views and routes card clicks to the handler.
 */
package app.forms.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import handlers.ItemActionHandler;
import app.receipt.PrintTemplate;

public abstract class CardRowBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView detailText;
    @NonNull
    public final MaterialTextView summaryText;
    @NonNull
    public final MaterialTextView captionText;
    @NonNull
    public final MaterialTextView hintText;
    @NonNull
    public final MaterialTextView footerText;
    /**
     * Written only by the subclass setters; item supplies the displayed strings and handler is
     * read when the card is clicked, so either may be null.
     */
    protected PrintTemplate item;
    protected ItemActionHandler handler;
    protected CardRowBinding(@Nullable Object bindingComponent, @NonNull View root
         , int localFieldCount
         , com.google.android.material.textview.MaterialTextView titleText
         , com.google.android.material.textview.MaterialTextView subtitleText
         , com.google.android.material.textview.MaterialTextView detailText
         , com.google.android.material.textview.MaterialTextView summaryText
         , com.google.android.material.textview.MaterialTextView captionText
         , com.google.android.material.textview.MaterialTextView hintText
         , com.google.android.material.textview.MaterialTextView footerText
    ) {
        // The implementation passes 0 here: neither variable is observed for property changes, so
        // updates arrive only through the setters.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.summaryText = summaryText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    public abstract void setItem(@Nullable PrintTemplate item);

    public abstract void setHandler(@Nullable ItemActionHandler handler);
}
