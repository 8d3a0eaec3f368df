/*
 * Wraps a Context in the theme overlay named by materialThemeOverlay, taken from a view's
 * attributes or default style. It then reapplies any theme the attributes set directly, so that
 * theme wins over the overlay. When no overlay is set, the original context is returned.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayUtils {

    /**
     * Prefers android:theme and falls back to the library's theme attribute. A result of 0 means
     * neither is set.
     */
    private static int readThemeStyleAttr(Context context, AttributeSet attrs) {
        int[] attributes = {android.R.attr.theme, R.attr.theme};
        TypedArray themeStyleArray = context.obtainStyledAttributes(attrs, attributes);
        int themeStyle = themeStyleArray.getResourceId(0, 0);
        int customThemeStyle = themeStyleArray.getResourceId(1, 0);
        themeStyleArray.recycle();
        if (themeStyle == 0) {
            themeStyle = customThemeStyle;
        }
        return themeStyle;
    }

    private static int readStyleAttr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRestore) {
        int[] attributes = {R.attr.materialThemeOverlay};
        TypedArray styleArray = context.obtainStyledAttributes(attrs, attributes, defStyleAttr, defStyleRestore);
        int style = styleArray.getResourceId(0, 0);
        styleArray.recycle();
        return style;
    }

    public static Context wrapWithStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int style = readStyleAttr(context, attrs, defStyleAttr, defStyleRes);
        // Skips wrapping when the context is already an appcompat ContextThemeWrapper for this
        // same overlay, so repeated calls don't stack wrappers.
        boolean wrapped = (context instanceof ContextThemeWrapper) ? ((ContextThemeWrapper)context).getThemeResId() == style : false;

        if (style != 0 && !wrapped) {
            Context themedContext = new ContextThemeWrapper(context, style);
            int themeStyle = readThemeStyleAttr(context, attrs);
            if (themeStyle != 0) {
                // force=true lets the view's own theme override values that the overlay set.
                themedContext.getTheme().applyStyle(themeStyle, true);
            }
            return themedContext;
        }
        return context;
    }

}
