package app.services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.internal.zzt;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.wrappers.Wrappers;

/**
 * Checks the availability of the services package and builds intents that help resolve
 * problems with it.
 */
public class ApiAvailability {
    /**
     * Version used in tracking ids and as the minimum in getAvailabilityWithMinVersion.
     */
    public static final int GMS_VERSION_CODE = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    /** Shared instance. */
    private static final ApiAvailability INSTANCE = new ApiAvailability();

    ApiAvailability() {}

    /**
     * Returns the shared instance.
     */
    @RecentlyNonNull
    public static ApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the version code of the services package installed in the given {@link Context}.
     *
     * @param context a valid {@link Context} object
     * @return the version code
     */
    public int getAvailability(@RecentlyNonNull Context context) {
        return GooglePlayServicesUtilLight.getApkVersion(context);
    }

    /**
     * Returns an {@code Intent} that may be used to resolve the given error.
     *
     * @param context context
     * @param errorCode the error code for which Intent is requested
     * @param message text added to the tracking id of the Intent
     * @return an {@code Intent}, or null if no resolution is possible
     */
    @RecentlyNullable
    public Intent getErrorResolutionIntent(Context context, int errorCode, String message) {
        // Codes 1 and 2 (SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED) lead to an install or
        // update intent, code 3 (SERVICE_DISABLED) to a details intent, others to null.
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                if (context != null && DeviceProperties.isWearableWithoutPlayStore(context)) {
                    return zzt.zza();
                } else {
                    // Tracking id is "gcore_<version>-<message>-<package>-<app version>", with
                    // empty parts left blank, e.g. "gcore_5--pkg-2".
                    StringBuilder builder = new StringBuilder();
                    builder.append("gcore_");
                    builder.append(GMS_VERSION_CODE);
                    builder.append("-");
                    if (!TextUtils.isEmpty(message)) {
                        builder.append(message);
                    }
                    builder.append("-");
                    if (context != null) {
                        builder.append(context.getPackageName());
                    }
                    builder.append("-");
                    if (context != null) {
                        // A missing package entry only drops the version part, and the intent is
                        // still built.
                        try {
                            builder.append(
                                    Wrappers.packageManager(context)
                                            .getPackageInfo(context.getPackageName(), 0)
                                            .versionCode);
                        } catch (PackageManager.NameNotFoundException e) {
                            // The version code is left out.
                        }
                    }

                    return zzt.zzb("com.google.android.gms", builder.toString());
                }
            case ConnectionResult.SERVICE_DISABLED:
                return zzt.zzc("com.google.android.gms");
            default:
                return null;
        }
    }

    /**
     * Returns a {@code PendingIntent} that may be used to resolve the given error.
     *
     * @param context context
     * @param errorCode the error code for which PendingIntent is requested
     * @param requestCode a request code to pass to a pending intent
     * @return a {@code PendingIntent}, or null if no resolution is possible
     */
    @RecentlyNullable
    public PendingIntent getErrorPendingIntent(
            @RecentlyNonNull Context context, int errorCode, int requestCode) {
        return getErrorPendingIntentWithAction(context, errorCode, requestCode, null);
    }

    /**
     * Returns a {@code PendingIntent} that may be used to resolve the given error.
     *
     * @param context context
     * @param errorCode the error code for which PendingIntent is requested
     * @param requestCode a request code to pass to a pending intent
     * @param message text added to the tracking id of the Intent
     * @return a {@code PendingIntent}, or null if no resolution is possible
     */
    @RecentlyNullable
    public PendingIntent getErrorPendingIntentWithAction(
            @RecentlyNonNull Context context, int errorCode, int requestCode, String message) {
        Intent intent = getErrorResolutionIntent(context, errorCode, message);
        // FLAG_UPDATE_CURRENT makes a pending intent with the same request code take the newest
        // extras.
        return intent == null
                ? null
                : PendingIntent.getActivity(context, requestCode, intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns the error string for a particular error code.
     *
     * @param errorCode the error code
     * @return the string corresponding to that error code
     */
    public String getErrorString(int errorCode) {
        return GooglePlayServicesUtilLight.getErrorString(errorCode);
    }

    /**
     * Checks availability against {@link #GMS_VERSION_CODE}.
     *
     * @param context context
     * @return a status code
     */
    public int getAvailabilityWithMinVersion(@RecentlyNonNull Context context) {
        return resolveAvailability(context, GMS_VERSION_CODE);
    }

    /**
     * Checks availability against the given minimum version. Returns SERVICE_UPDATING (18) when the
     * check reports that the services are being updated.
     *
     * @param context context
     * @param minVersion the minimum acceptable version
     * @return a status code
     */
    public int resolveAvailability(@RecentlyNonNull Context context, int minVersion) {
        // SERVICE_UPDATING (18) replaces the computed status whenever the update check reports true.
        int result = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, minVersion);
        return GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, result) ? ConnectionResult.SERVICE_UPDATING : result;
    }

    /**
     * Indicates whether the given error code could be resolved by the user.
     * @param errorCode The error code.
     * @return true if the error can potentially be resolved by the user.
     */
    public boolean isUserRecoverableError(int errorCode) {
        return GooglePlayServicesUtilLight.isUserRecoverableError(errorCode);
    }
}
