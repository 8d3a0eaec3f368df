/*
 * Version-dependent wrappers around Activity calls for finishing, recreation, permission requests
 * and starting activities or intent senders for a result. On older API levels each call falls back
 * to a simpler form or drops arguments the platform lacks. Permission requests first go to the
 * static interceptor, then to the platform on M and later. Below M the result is built from
 * PackageManager checks and posted to the activity when it implements ResultCallback.
 */
package compat;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;

import androidx.core.content.ContextCompat;

public class PermissionCompat extends ContextCompat {

    /**
     * Static, so one interceptor applies to every request in the process while set.
     */
    private static PermissionInterceptor permissionInterceptor;

    public static void finishTask(Activity activity) {
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity; older versions finish only this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }

    public static void recreateSafely(final Activity activity) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // P and later recreate directly; N to O_MR1 try RecreateHelper first; M and earlier defer
        // the attempt to the main looper.
        if (sdkInt >= Build.VERSION_CODES.P) {
            activity.recreate();
        } else if (sdkInt <= Build.VERSION_CODES.M) {
            // Posting runs the recreate after the current message finishes, and it is skipped if
            // the activity began finishing meanwhile.
            new Handler(activity.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && !RecreateHelper.tryRecreate(activity)) {
                        activity.recreate();
                    }
                }
            });
        } else if (!RecreateHelper.tryRecreate(activity)) {
            activity.recreate();
        }
    }

    public static void requestPermissions(final Activity activity, final String[] permissions,
            final int requestCode) {
        PermissionInterceptor interceptor = permissionInterceptor;
        // A true result means the interceptor handled the request, so validation and the platform
        // call are skipped.
        if (interceptor != null && interceptor.intercept(activity, permissions, requestCode)) {
            return;
        }

        for (String permission : permissions) {
            // TextUtils.isEmpty is true for both null and "", so either makes the whole request
            // throw before anything is sent.
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The listener hears the request code just before the platform shows its dialog.
            if (activity instanceof PreRequestListener) {
                ((PreRequestListener) activity).onPreRequest(requestCode);
            }
            activity.requestPermissions(permissions, requestCode);
        } else if (activity instanceof ResultCallback) {
            final ResultCallback resultCallback = (ResultCallback) activity;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    final int[] grantResults = new int[permissions.length];

                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();

                    final int permissionCount = permissions.length;
                    for (int i = 0; i < permissionCount; i++) {
                        // Each entry is PERMISSION_GRANTED or PERMISSION_DENIED; for ["a","b"]
                        // with only "a" held the array is {GRANTED, DENIED}.
                        grantResults[i] =
                                packageManager.checkPermission(permissions[i], packageName);
                    }

                    resultCallback.onRequestPermissionsResult(
                            requestCode, permissions, grantResults);
                }
            });
        }
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below M there is no runtime prompt, so no rationale is ever needed.
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    public static void startActivityCompat(
            Activity activity, Intent intent, int requestCode, Bundle options) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The options bundle is dropped on versions before JELLY_BEAN.
            activity.startActivityForResult(intent, requestCode, options);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startIntentSenderCompat(
            Activity activity,
            IntentSender intent,
            int requestCode,
            Intent fillInIntent,
            int flagsMask,
            int flagsValues,
            int extraFlags,
            Bundle options)
            throws IntentSender.SendIntentException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startIntentSenderForResult(
                    intent,
                    requestCode,
                    fillInIntent,
                    flagsMask,
                    flagsValues,
                    extraFlags,
                    options);
        } else {
            activity.startIntentSenderForResult(
                    intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
        }
    }

    public interface PreRequestListener {
        void onPreRequest(int requestCode);
    }

    public interface ResultCallback {
        void onRequestPermissionsResult(
                int requestCode, String[] permissions, int[] grantResults);
    }
    public interface PermissionInterceptor {
        boolean intercept(Activity activity, String[] permissions, int requestCode);
    }
}
