/*
 * A RecyclerView whose scrollTo does nothing; the three constructors pass straight through, so it
 * can be built from code or from a layout with attributes and a style.
 */
package sk.belvifen.casnik.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NoExcRecyclerView extends RecyclerView {
    public NoExcRecyclerView(Context context) {
        super(context);
    }

    public NoExcRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoExcRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The empty override drops every absolute scroll request, whether it comes from a caller or
     * from the framework.
     */
    @Override
    public void scrollTo(int x, int y) {
        // ignored instead of throwing
    }
}
