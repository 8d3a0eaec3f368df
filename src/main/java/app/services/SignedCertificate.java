/*
 * Base for objects compared by byte content across the zzy/zzz interface. The hash comes from a
 * 25-byte array at construction, and subclasses supply the compared bytes through getCertBytes.
 * equals checks hash codes first, then unwraps the other object's bytes from an IObjectWrapper and
 * compares contents. A RemoteException is logged and counts as unequal.
 */
package app.services;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzy;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;


abstract class SignedCertificate extends zzy {
    private final int hash;

    protected SignedCertificate(byte[] sig) {
        // Any length other than 25 throws. The stored hash comes from this array, not from
        // getCertBytes.
        Preconditions.checkArgument(sig.length == 25);
        this.hash = Arrays.hashCode(sig);
    }

    /**
     * ISO-8859-1 maps each char from 0 to 255 to one byte. Java platforms must support that
     * charset, so the catch turns an impossible case into an AssertionError.
     */
    protected static byte[] toBytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    abstract byte[] getCertBytes();

    @Override
    public final IObjectWrapper zzd() {
        return ObjectWrapper.wrap(getCertBytes());
    }

    @Override
    public final int zzc() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object obj) {
        IObjectWrapper handle;
        if (obj == null || !(obj instanceof zzz)) {
            return false;
        }
        try {
            // The cheap hash test short-circuits before the bytes are fetched and unwrapped. A
            // null handle means unequal.
            if (((zzz) obj).zzc() != this.hash || (handle = ((zzz) obj).zzd()) == null) {
                return false;
            }
            return Arrays.equals(getCertBytes(), (byte[]) ObjectWrapper.unwrap(handle));
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
