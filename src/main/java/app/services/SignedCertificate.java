package app.services;

import android.os.RemoteException;
import android.util.Log;

import common.Checks;
import common.RemoteCertificate;
import common.RemoteCertificateStub;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import wrapper.ObjectHandle;
import wrapper.ObjectHandles;

abstract class SignedCertificate extends RemoteCertificateStub {
    private final int hash;

    protected SignedCertificate(byte[] sig) {
        // Only 25-byte signatures are accepted. The hash is taken from these bytes, not from the
        // certificate bytes, so equal certificates need equal signatures to share a hash.
        Checks.checkArgument(sig.length == 25);
        this.hash = Arrays.hashCode(sig);
    }

    /**
     * ISO-8859-1 maps each char to one byte, so chars above 255 cannot be kept. The charset is
     * always present, which makes the catch unreachable in practice.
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
    public final ObjectHandle getBytesHandle() {
        return ObjectHandles.wrap(getCertBytes());
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object obj) {
        ObjectHandle handle;
        if (obj == null || !(obj instanceof RemoteCertificate)) {
            return false;
        }
        try {
            // The cheap hash check runs before fetching the remote bytes. A null handle counts as
            // unequal.
            if (((RemoteCertificate) obj).getHash() != this.hash || (handle = ((RemoteCertificate) obj).getBytesHandle()) == null) {
                return false;
            }
            return Arrays.equals(getCertBytes(), (byte[]) ObjectHandles.unwrap(handle));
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
