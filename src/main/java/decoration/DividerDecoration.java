/*
 * Draws dividers over neighbouring RecyclerView children in onDrawOver, after the children
 * themselves are drawn. Unless overlapping is set, getItemOffsets reserves the divider sizes on
 * each child's right and bottom. onDrawOver then walks adjacent pairs of children and draws only
 * where both are visible, touch within a tolerance and sit at nearly the same elevation. The two
 * drawables are shared by all pairs and get new bounds and alpha for each pair, so after drawing
 * they hold the last pair's state.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

/**
 * An {@link RecyclerView.ItemDecoration} that draws a separator between adjacent child
 * views. A separator can be drawn next to the children or as an overlay, partially
 * covering them.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * The sizes come from the drawables' intrinsic dimensions once, at construction; a later
     * change to a drawable's intrinsic size is not picked up.
     */
    private final Drawable horizontalDivider;
    private final int horizontalDividerHeight;
    private final boolean overlapping;
    private final Drawable verticalDivider;
    private final int verticalDividerWidth;

    /**
     * Creates a separator with two different dividers, one to separate vertically oriented
     * children and the other to separate horizontally oriented children.
     *
     * @param horizontalDivider A divider separating children along the horizontal axis.
     * @param verticalDivider   A divider separating children along the vertical axis.
     * @param overlapping       Whether to draw the separator over the children,
     *                          or next to them.
     */
    public DividerDecoration(Drawable horizontalDivider,
            Drawable verticalDivider,
            boolean overlapping) {
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
        // A null divider gives size 0, which turns that axis off in both getItemOffsets and
        // drawing.
        this.horizontalDividerHeight = (horizontalDivider != null)
                ? horizontalDivider.getIntrinsicHeight() : 0;
        this.verticalDividerWidth = (verticalDivider != null)
                ? verticalDivider.getIntrinsicWidth() : 0;
        this.overlapping = overlapping;
    }

    /**
     * Creates a separator with a single divider drawable that separates children
     * along the horizontal axis.
     *
     * @param divider     The drawable to divide the children.
     * @param overlapping Whether to draw the separator over the children,
     *                    or next to them.
     */
    public DividerDecoration(Drawable divider, boolean overlapping) {
        // With only a horizontal divider, vertical separators are never drawn.
        this(divider, null, overlapping);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        if (overlapping) {
            // Overlapping dividers are painted on top of the children, so no space is reserved.
            outRect.set(0, 0, 0, 0);
        } else {
            // Every child reserves room on its right and bottom edges, including the last one.
            outRect.set(0, 0, verticalDividerWidth, horizontalDividerHeight);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent,
            RecyclerView.State state) {
        // getChildAt follows the attached views' child order, so the next child is the next
        // attached view, not necessarily the next adapter position.
        final int frameCount = parent.getChildCount();
        if (frameCount == 0) {
            // Nothing to draw.
            return;
        }

        // Tolerance for treating two children as touching. When not overlapping, the reserved gap
        // is the divider size, so e.g. a height of 2 accepts gaps under 3px.
        float verticalEpsilon = overlapping ? 1f : verticalDividerWidth + 1f;
        float horizontalEpsilon = overlapping ? 1f : horizontalDividerHeight + 1f;

        // Each child is compared only with the next child in child order; the last child has none.
        for (int i = 0; i < frameCount - 1; i++) {
            View view = parent.getChildAt(i);
            View nextView = parent.getChildAt(i + 1);
            // A child that is INVISIBLE or GONE skips both pairs it belongs to, so a hidden row
            // has no divider on either side.
            if (view.getVisibility() != View.VISIBLE || nextView.getVisibility() != View.VISIBLE) {
                continue;
            }

            // leftTrans is the first child's bottom edge and topTrans is the next child's top
            // edge, both including their Y translation.
            float leftTrans = view.getBottom() + view.getTranslationY();
            float topTrans = nextView.getTop() + nextView.getTranslationY();
            // Only children that touch each other get a separator.
            if (!(horizontalDividerHeight != 0
                    && Math.abs(topTrans - leftTrans) < horizontalEpsilon
                    || verticalDividerWidth != 0
                    && Math.abs(nextView.getLeft() + nextView.getTranslationX()
                    - (view.getRight() + view.getTranslationX())) < verticalEpsilon)) {
                continue;
            }

            // Skip children that are not on the same elevation.
            float rightLeftAlpha = ViewCompat.getElevation(view) + ViewCompat.getTranslationZ(view);
            float leftAlpha = ViewCompat.getElevation(nextView)
                    + ViewCompat.getTranslationZ(nextView);
            // Elevations that differ by less than 1 count as equal.
            if (!(Math.abs(leftAlpha - rightLeftAlpha) < 1f)) {
                continue;
            }

            // Alphas range from 0 to 1, and their sum times 127.5 maps the average to 0 to 255;
            // for example, 1 and 0.5 give 191.
            float alpha1 = view.getAlpha();
            float alpha2 = nextView.getAlpha();
            // Only the first child's translation moves the dividers.
            int translationX = (int) (view.getTranslationX() + 0.5f);
            // Adding 0.5 and casting rounds positive values (2.6 becomes 3), but the cast
            // truncates toward zero, so -2.6 becomes -2.
            int translationY = (int) (view.getTranslationY() + 0.5f);

            // Each divider is drawn whenever its size is non-zero, whichever axis passed the touch
            // test above.
            if (horizontalDividerHeight != 0) {
                // The horizontal divider spans the first child's width only, not the next child's.
                int left = view.getLeft();
                int right = view.getRight();
                // When overlapping, the divider covers the bottom edge of the first child;
                // otherwise it sits in the reserved gap below it.
                int top = view.getBottom() - (overlapping ? horizontalDividerHeight : 0);
                int bottom = top + horizontalDividerHeight;
                // Divider alpha follows the average alpha of both children.
                horizontalDivider.setAlpha((int) ((alpha1 + alpha2) * 127.5f + 0.5f));
                // Adding the translation to the layout bounds makes the divider move with a child
                // that slides during an animation.
                horizontalDivider.setBounds(left + translationX, top + translationY,
                        right + translationX, bottom + translationY);

                horizontalDivider.draw(c);
            }
            if (verticalDividerWidth != 0) {
                // When overlapping, the divider covers the right edge of the first child;
                // otherwise it sits in the reserved gap to the right.
                int left = view.getRight() - (overlapping ? verticalDividerWidth : 0);
                // For example, a right edge of 300 and a width of 2 give 298 to 300 when
                // overlapping and 300 to 302 otherwise.
                int right = left + verticalDividerWidth;
                // The vertical divider spans the first child's full height.
                int top = view.getTop();
                int bottom = view.getBottom();
                // Divider alpha follows the average alpha of both children.
                verticalDivider.setAlpha((int) ((alpha1 + alpha2) * 127.5f + 0.5f));
                verticalDivider.setBounds(left + translationX, top + translationY,
                        right + translationX, bottom + translationY);

                verticalDivider.draw(c);
            }
        }
    }
}
