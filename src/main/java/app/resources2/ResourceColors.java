package app.resources2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

/**
 * Loads color state lists and drawables. On API levels below 23 it caches inflated color lists per
 * Context.
 */
@SuppressLint("RestrictedAPI")
public final class ResourceColors {
    /**
     * Each thread reuses one TypedValue, so isColorResource neither allocates per call nor shares
     * the object across threads.
     */
    private static final ThreadLocal<TypedValue> tlsTypedValue = new ThreadLocal<TypedValue>();

    /**
     * Weak keys let an entry disappear once its Context is no longer reachable. WeakHashMap and
     * SparseArray are not thread-safe, so every access holds cacheLock.
     */
    private static final WeakHashMap<Context, SparseArray<CachedColor>>
            colorStateListCache = new WeakHashMap<Context, SparseArray<CachedColor>>(0);
    private static final Object cacheLock = new Object();

    private static void addColorStateListToCache(Context context, int resId,
            ColorStateList value) {
        synchronized (cacheLock) {
            SparseArray<CachedColor> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            // The entry stores the configuration alongside the colors so that a later lookup can
            // detect a configuration change.
            entries.append(resId, new CachedColor(value, context.getResources().getConfiguration()));
        }
    }

    /**
     * Returns null on a miss or a stale entry. A stale entry is removed so the next load inflates
     * it again.
     */
    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (cacheLock) {
            final SparseArray<CachedColor> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                final CachedColor cachedColor = entries.get(resId);
                if (cachedColor != null) {
                    // If we found a cached entry, we first need to check the current configuration
                    // matches. If it doesn't we need to remove it from the cache
                    if (cachedColor.configuration.equals(context.getResources().getConfiguration())) {
                        return cachedColor.colors;
                    }
                    // If the configuration doesn't match, we'll remove it from the cache
                    entries.remove(resId);
                }
            }
            return null;
        }
    }

    private static class CachedColor {
        final ColorStateList colors;
        final Configuration configuration;
        CachedColor(ColorStateList colors, Configuration configuration) {
            this.colors = colors;
            this.configuration = configuration;
        }
    }

    /**
     * The order matters: the framework path on API 23 and above, then the cache, then inflation
     * from XML, then ContextCompat. Results are cached only below API 23.
     */
    public static ColorStateList loadColorStateList(Context context, int resId) {
        // On v23+ we can just use the framework method
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }

        // Try and fetch a cached color from the cache
        final ColorStateList cached = getCachedColorStateList(context, resId);
        if (cached != null) {
            return cached;
        }

        // Otherwise we try and inflate a ColorStateList from the resource
        final ColorStateList cs = inflateColorStateList(context, resId);
        if (cs != null) {
            // If we get here, we managed to inflate the ColorStateList, add it to the cache
            addColorStateListToCache(context, resId, cs);
            return cs;
        }

        // Last chance, let's use Support versions of compat classes
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    private static TypedValue getTypedValue() {
        TypedValue tv = tlsTypedValue.get();
        if (tv == null) {
            tv = new TypedValue();
            tlsTypedValue.set(tv);
        }
        return tv;
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        // Plain colors are not inflated here; returning null sends loadColorStateList on to
        // ContextCompat.
        if (isColorResource(context, resId)) {
            // The resource is a color, so we'll return null and let the framework handle it
            return null;
        }
        final Resources r = context.getResources();
        final XmlResourceParser parser = r.getXml(resId);
        try {
            return ColorStateListInflaterCompat.createFromXml(r, parser, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    private static boolean isColorResource(Context context, int resId) {
        final Resources r = context.getResources();
        final TypedValue value = getTypedValue();

        // First, let's resolve the resource id, following any aliases
        r.getValue(resId, value, true);
        // This range covers every color int format, for example both #RGB and #AARRGGBB.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            // The resource is a color! fast-path
            return true;
        }
        return false;
    }
}
