/*
 * Keeps the bottom padding of the scrolling content equal to the distance the app bar can still
 * scroll. This keeps the end of the content reachable while the base behavior moves the view below
 * the app bar.
 */
package sk.belvifen.casnik.architecture_cleanup.features.adresar.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getScrollOffset(AppBarLayout appBarLayout) {
        // Example: with a scroll range of 168 and a top of 0 (expanded), the padding is 168. Fully
        // collapsed, the top is -168 and the padding drops to 0.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child,
                                          View dependency) {
        if (appBarLayout == null) {
            // The first dependency seen is cached and used for every later offset.
            this.appBarLayout = (AppBarLayout) dependency;
        }
        boolean ret = super.onDependentViewChanged(parent, child, dependency);
        int bottom = getScrollOffset(appBarLayout);
        boolean changed = bottom != child.getPaddingBottom();
        if (changed) {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    bottom);
            child.requestLayout();
        }
        // Returns true when either the base layout or the padding changed, so the coordinator lays
        // the child out again.
        return changed || ret;
    }
}
