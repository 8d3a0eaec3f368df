/*
 * Declares a callback that receives a drawable for a numbered position, plus access to a Context.
 */
package dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawableHost {
    void setDrawable(Drawable drawable, int position);

    Context getContext();
}
