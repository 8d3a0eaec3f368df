/*
 * Gives the RecyclerView holder of a view placed in a row by delegating to the advanced
 * RecyclerView library's utilities.
 */
package widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

/**
 * Finds the row holder of a view inside a list row.
 */
public class ViewHolderUtils {

    public static RecyclerView.ViewHolder findViewHolder(View view) {
        // The library call walks up from the view to the row it sits in.
        return RecyclerViewAdapterUtils.getViewHolder(view);
    }
}
