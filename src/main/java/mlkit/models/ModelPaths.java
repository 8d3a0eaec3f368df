/*
 * Holds directory names for translate, custom and base models. Each name is built from one format
 * string; for example, "translate" gives com.google.mlkit.translate.models. The MlKitContext given
 * to the constructor is also kept.
 */
package mlkit.models;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.GmsLogger;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public class ModelPaths {

    private static final GmsLogger logger = new GmsLogger("ModelFileHelper", "");

    @RecentlyNonNull
    public static final String translateModelDir =
            String.format("com.google.mlkit.%s.models", "translate");

    @RecentlyNonNull
    public static final String customModelDir =
            String.format("com.google.mlkit.%s.models", "custom");

    /**
     * Package-private, unlike the other two directory names.
     */
    static final String baseModelDir =
            String.format("com.google.mlkit.%s.models", "base");

    private final MlKitContext fileStore;

    public ModelPaths(@RecentlyNonNull MlKitContext fileStore) {
        this.fileStore = fileStore;
    }
}
