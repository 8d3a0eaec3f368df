/*
 * Exposes one view id from R.id under a single constant name.
 */
package app.resid.misc;

import sk.belvifen.daldenor.R;

public final class ResourceIds {

public static final int
        resourceId = R.id.nav_host_fragment;

}
