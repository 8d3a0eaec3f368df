/*
 * Identifies a remote model by three fields: model name, base feature and model type. Equality,
 * hashing and the text form are all built from the same three fields, so equal models always hash
 * alike. Subclasses supply the fields through the protected constructor. A static map from feature
 * to label is shared by every instance.
 */
package app.remote;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Objects;

import com.google.mlkit.common.sdkinternal.ModelType;

import java.util.EnumMap;
import java.util.Map;

import mlkit.models.MlKitFeature;

import com.google.android.gms.internal.mlkit_common.zzq;
import com.google.android.gms.internal.mlkit_common.zzr;

/**
 * Identifies a remote model by its name, base model and model type.
 */
public abstract class RemoteModel {
    private String modelName;
    private MlKitFeature baseModel;
    private ModelType modelType;

    private static final Map<MlKitFeature, String> defaultTypeLabels =
            new EnumMap<>(MlKitFeature.class);

    @RecentlyNonNull
    public static final Map<MlKitFeature, String> typeLabels =
            new EnumMap<>(MlKitFeature.class);

    protected RemoteModel(String modelName, MlKitFeature baseModel, ModelType modelType) {
        this.modelName = modelName;
        this.baseModel = baseModel;
        this.modelType = modelType;
    }

    /**
     * Two RemoteModel instances are equal when all three fields match, even if they are of
     * different subclasses. Objects.equal treats two nulls as equal, so null fields compare
     * without throwing.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RemoteModel)) {
            return false;
        }

        RemoteModel that = (RemoteModel) obj;
        return Objects.equal(this.modelName, that.modelName)
                && Objects.equal(this.baseModel, that.baseModel)
                && Objects.equal(this.modelType, that.modelType);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.modelName, this.baseModel, this.modelType);
    }

    @RecentlyNonNull
    @Override
    public String toString() {
        // A builder labelled "RemoteModel" gets the same three fields in the same order as equals
        // and hashCode, and its toString becomes the result.
        zzq builder = zzr.zzb("RemoteModel");
        builder.zza("modelName", this.modelName);
        builder.zza("baseModel", this.baseModel);
        builder.zza("modelType", this.modelType);
        return builder.toString();
    }
}
