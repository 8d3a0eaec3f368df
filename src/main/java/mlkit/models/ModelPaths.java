package mlkit.models;

import androidx.annotation.RecentlyNonNull;

import g2.i_2;

import config.AppConfig;

public class ModelPaths {

    private static final i_2 logger = new i_2("ModelFileHelper", "");

    /**
     * The three directory names differ only in the segment passed to String.format, e.g.
     * "translate" gives "com.google.mlkit.translate.models".
     */
    @RecentlyNonNull
    public static final String translateModelDir =
            String.format("com.google.mlkit.%s.models", "translate");

    @RecentlyNonNull
    public static final String customModelDir =
            String.format("com.google.mlkit.%s.models", "custom");

    static final String baseModelDir =
            String.format("com.google.mlkit.%s.models", "base");

    private final AppConfig fileStore;

    /**
     * The given AppConfig is kept as the file store for this helper.
     */
    public ModelPaths(@RecentlyNonNull AppConfig fileStore) {
        this.fileStore = fileStore;
    }
}
