package app.services;

import java.lang.ref.WeakReference;

abstract class CachedCertificate extends SignedCertificate {
    /**
     * Weakly cached result of {@link #computeBytes()}; recomputed by
     * {@link #getCertBytes()} once it has been garbage collected.
     */
    private WeakReference<byte[]> cachedBytes;

    CachedCertificate(byte[] sig) {
        super(sig);
        this.cachedBytes = emptyRef;
    }

    /**
     * A shared reference to null, so the first get() in getCertBytes() always triggers
     * computeBytes().
     */
    private static final WeakReference<byte[]> emptyRef = new WeakReference<>(null);

    protected abstract byte[] computeBytes();

    @Override
    final byte[] getCertBytes() {
        byte[] bArr;
        synchronized (this) {
            bArr = this.cachedBytes.get();
            if (bArr == null) {
                bArr = computeBytes();
                this.cachedBytes = new WeakReference<>(bArr);
            }
        }
        return bArr;
    }
}
