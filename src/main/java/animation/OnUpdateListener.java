/*
 * Callback run on each animation frame, given the animated view.
 */
package animation;

import android.view.View;

public interface OnUpdateListener
{
    void onUpdate(View view);
}
