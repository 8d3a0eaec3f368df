/*
 * Package-private bridge that recreates the activity through ActivityCompat and always reports
 * success by returning true.
 */
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * The recreate helper PermissionCompat calls: androidx.core's own one is package-private, so this
 * hands on to its public entry, ActivityCompat.recreate, which falls back to Activity.recreate.
 */
final class RecreateHelper {

    static boolean tryRecreate(Activity activity) {
        ActivityCompat.recreate(activity);
        return true;
    }
}
