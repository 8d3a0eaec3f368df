/*
 * Draws one shared nine-patch behind qualifying RecyclerView children in onDraw, which runs before
 * the children are drawn. The constructor reads the drawable's padding once. onDraw then takes
 * each child that passes hasVisibleBackground, sets the drawable's bounds to the child's rectangle
 * grown by that padding and shifted by its rounded translation, and draws it.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An {@link RecyclerView.ItemDecoration} that draws a nine-patch drawable behind every
 * visible child that has a background.
 */
public class ShadowDecoration extends RecyclerView.ItemDecoration {

    private final NinePatchDrawable background;
    /**
     * When true, a fully transparent ColorDrawable background still qualifies; the one-argument
     * constructor sets it to true.
     */
    private final boolean includeTransparent;
    /**
     * Filled by the constructor, then only read by onDraw.
     */
    private final Rect padding = new Rect();

    public ShadowDecoration(NinePatchDrawable background) {
        this(background, true);
    }

    public ShadowDecoration(NinePatchDrawable background, boolean includeTransparent) {
        // The caller's drawable itself is kept and given new bounds on every draw, so after onDraw
        // its bounds are those of the last qualifying child.
        this.background = background;
        // The padding is read once here and used to grow every child's bounds outward, so the
        // drawable's content area lines up with the child's edges.
        this.background.getPadding(padding);
        this.includeTransparent = includeTransparent;
    }

    /**
     * A child qualifies only if it is VISIBLE, fully opaque (alpha exactly 1) and has a non-null
     * background.
     */
    private boolean hasVisibleBackground(View child) {
        // Hidden views should stay hidden.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        // Translucent views get no background.
        if (child.getAlpha() != 1f) {
            // Any alpha below 1, even 0.99 during a fade, drops the background.
            return false;
        }

        Drawable background = child.getBackground();
        if (background == null) {
            return false;
        }

        // Only a fully transparent ColorDrawable is excluded, and only when includeTransparent is
        // false; any other drawable type always counts.
        if (!includeTransparent && background instanceof ColorDrawable &&
                ((ColorDrawable) background).getAlpha() == 0) {
            return false;
        }

        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No space is reserved, so the padded drawable may extend past the child into its
        // neighbours.
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The single shared drawable is re-bounded and drawn once for each qualifying child.
        int frameCount = parent.getChildCount();
        if (frameCount == 0) {
            // Nothing to draw.
            return;
        }

        // All shadows are drawn before any child; where the grown bounds overlap, a later child's
        // shadow paints over an earlier one's.
        for (int i = 0; i < frameCount; i++) {
            View view = parent.getChildAt(i);
            if (hasVisibleBackground(view)) {
                // Rounds the translation to whole pixels, e.g. 2.6 becomes 3.
                int translationX = (int) (view.getTranslationX() + 0.5f);
                int translationY = (int) (view.getTranslationY() + 0.5f);
                // E.g. child left 100 with padding left 8 gives 92.
                int left = view.getLeft() - padding.left;
                int right = view.getRight() + padding.right;
                int top = view.getTop() - padding.top;
                int bottom = view.getBottom() + padding.bottom;
                // The translation is added after the padding, so an animating child carries its
                // shadow with it.
                background.setBounds(left + translationX, top + translationY,
                        right + translationX, bottom + translationY);
                background.draw(c);
            }
        }
    }
}
