/*
 * Keeps an MlKitContext together with the zzsh instance that zzss.zzb returns for "common", both
 * fixed when the holder is constructed.
 */
package app.session;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_common.zzss;

public final class SessionHolder {
    private final MlKitContext config;
    private final zzsh store;

    public SessionHolder(MlKitContext config) {
        zzsh store = zzss.zzb("common");
        this.config = config;
        this.store = store;
    }
}
