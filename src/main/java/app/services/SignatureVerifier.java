package app.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

import app.services.r_2;
import app.services.s_2;
import app.services.u_2;
import app.services.v_2;

/**
 * Verifies package signatures against known certificates.
 */
@CheckReturnValue
public class SignatureVerifier {
    /**
     * Lazily created shared instance, guarded by the class lock in getInstance.
     */
    @Nullable private static SignatureVerifier instance;

    private final Context context;

    public SignatureVerifier(@RecentlyNonNull Context context) {
        // Keeps the application context so an Activity passed in is not retained.
        this.context = context.getApplicationContext();
    }

    /**
     * Get the instance for signature service.
     *
     * @param context Android context.
     *
     * @return instance The instance for signature service.
     */
    @RecentlyNonNull
    public static SignatureVerifier getInstance(@RecentlyNonNull Context context) {
        g2.q_2.g(context);
        // Creation runs once under the class lock; later calls ignore the context given.
        synchronized (SignatureVerifier.class) {
            if (instance == null) {
                v_2.a(context);
                instance = new SignatureVerifier(context);
            }
        }
        return instance;
    }

    @Nullable
    static final r_2 matchSignature(PackageInfo packageInfo, r_2... pkgSignatures) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        }

        // A package with several signatures never matches, even when one of them is known.
        if (signatures.length != 1) {
            Log.w(
                    "GoogleSignatureVerifier",
                    "Package has more than one signature.");
            return null;
        }
        s_2 signature = new s_2(packageInfo.signatures[0].toByteArray());
        // Returns the first known signature equal to the package's only signature, or null.
        for (int i = 0; i < pkgSignatures.length; i++) {
            if (pkgSignatures[i].equals(signature)) {
                return pkgSignatures[i];
            }
        }
        return null;
    }

    /**
     * Checks whether the single signature of the package matches a known certificate.
     *
     * @param packageInfo the package to check
     * @param allowTestKeys whether all known certificates are compared or only the first one
     * @return {@code true} if a matching certificate was found
     */
    public static final boolean isPackageGoogleSigned(
            @RecentlyNonNull PackageInfo packageInfo, boolean allowTestKeys) {
        // Null package info or signatures give false before any comparison.
        if (packageInfo == null || packageInfo.signatures == null) {
            return false;
        }

        // Without test keys only the first known certificate is accepted.
        r_2 matchedSignature =
                allowTestKeys
                        ? matchSignature(packageInfo, u_2.a)
                        : matchSignature(packageInfo, u_2.a[0]);

        return matchedSignature != null;
    }
}
