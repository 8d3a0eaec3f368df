/*
 * Delegates to AppCompatResources, which also inflates vector drawables on platform versions
 * without native support.
 */
package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawables, vector ones included.
 */
public class ResourceHelper {

    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
