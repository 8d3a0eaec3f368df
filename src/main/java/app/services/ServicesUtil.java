/*
 * Subclass of g_2 that exposes g_2.a again as a deprecated constant and g_2.d as getResources for
 * a given context.
 */
package app.services;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.RecentlyNonNull;

import app.services.g_2;

/**
 * Additional methods for use with {@link g_2}.
 */
public final class ServicesUtil extends g_2 {

    @Deprecated
    public static final int LEGACY_VERSION_CODE = g_2.a;

    @RecentlyNonNull
    public static Resources getResources(@RecentlyNonNull Context context) {
        return g_2.d(context);
    }
}
