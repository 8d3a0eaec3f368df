package app.remote;

import androidx.annotation.RecentlyNonNull;

import objects.ObjectHelper;

import modelinfo.ModelType;

import java.util.EnumMap;
import java.util.Map;

import mlkit.models.MlKitFeature;

import text.ToStringBuilder;
import text.ToStringHelper;

/**
 * Identifies a remote model by its name, base model and model type.
 */
public abstract class RemoteModel {
    private String modelName;
    private MlKitFeature baseModel;
    private ModelType modelType;

    /**
     * Two EnumMaps keyed by feature; typeLabels is public and mutable, so any caller can alter its
     * entries.
     */
    private static final Map<MlKitFeature, String> defaultTypeLabels =
            new EnumMap<>(MlKitFeature.class);

    @RecentlyNonNull
    public static final Map<MlKitFeature, String> typeLabels =
            new EnumMap<>(MlKitFeature.class);

    @Override
    public boolean equals(Object obj) {
        // Reference identity short-circuits before any field comparison.
        if (obj == this) {
            return true;
        }
        // Any subclass instance can equal another subclass instance when all three fields match,
        // since only RemoteModel is checked.
        if (!(obj instanceof RemoteModel)) {
            return false;
        }

        RemoteModel that = (RemoteModel) obj;
        // Equality covers exactly the three fields that hashCode hashes, keeping the
        // equals/hashCode contract; change both together.
        return ObjectHelper.equal(this.modelName, that.modelName)
                && ObjectHelper.equal(this.baseModel, that.baseModel)
                && ObjectHelper.equal(this.modelType, that.modelType);
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(this.modelName, this.baseModel, this.modelType);
    }

    @RecentlyNonNull
    @Override
    public String toString() {
        // Output lists modelName, baseModel and modelType in that fixed order under the label
        // RemoteModel.
        ToStringBuilder builder = ToStringHelper.of("RemoteModel");
        builder.add("modelName", this.modelName);
        builder.add("baseModel", this.baseModel);
        builder.add("modelType", this.modelType);
        return builder.toString();
    }
}
