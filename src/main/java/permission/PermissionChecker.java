package permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.core.app.AppOpsManagerCompat;

public final class PermissionChecker {

    /**
     * The package name is supplied only when the caller is this same process. Otherwise it stays
     * null, and the check then picks the first package of the calling uid.
     */
    public static int checkPermission(Context context, String permission) {
        String packageName = null;

        if (Binder.getCallingPid() == Process.myPid()) {
            packageName = context.getPackageName();
        }

        return checkPermissionForPackage(context, permission,
                Binder.getCallingPid(), Binder.getCallingUid(), packageName);
    }

    /**
     * Checks a permission for the given pid, uid and package.
     * Returns 0 when granted, -1 when the permission is denied or no package is
     * known for the uid, and -2 when the app op of the permission is not allowed.
     * When packageName is null, the first package of the uid is used.
     */
    public static int checkPermissionForPackage(Context context, String permission,
                                                int pid, int uid, String packageName) {

        // Runtime permission is checked before the app op, so a denied permission returns -1 even
        // if the op would be allowed.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return -1;
        }

        String op = AppOpsManagerCompat.permissionToOp(permission);

        // A permission with no app op is granted on the runtime check alone.
        if (op == null) {
            return 0;
        } else {
            if (packageName == null) {
                String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
                if (packageNames == null || packageNames.length <= 0) {
                    return -1;
                }
                // A uid can own several packages; only the first one is checked for the op.
                packageName = packageNames[0];
            }

            int mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);

            // Every mode other than MODE_ALLOWED, including ignored and default, yields -2.
            if (mode != AppOpsManager.MODE_ALLOWED) {
                return -2;
            }

            return 0;
        }
    }

    /**
     * Checks this app's own pid, uid and package, whoever the caller is.
     */
    public static int checkOwnPermission(Context context, String permission) {
        return checkPermissionForPackage(context, permission,
                Process.myPid(), Process.myUid(), context.getPackageName());
    }
}
