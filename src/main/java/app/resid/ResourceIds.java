/*
 * Exposes one string resource id under a single constant name.
 */
package app.resid;

import sk.belvifen.daldenor.R;

public final class ResourceIds {

public static final int
        resourceId = R.string.title_doklady;

}
