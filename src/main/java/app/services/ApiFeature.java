package app.services;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A feature described by its name and version.
 */
public class ApiFeature extends AbstractSafeParcelable {
    /**
     * Parcelable feature; equality and hashing use the name and the effective version from
     * getVersionCode.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<ApiFeature> CREATOR = new ResultCreator();

    private final String name;

    @Deprecated
    private final int oldVersion;

    /**
     * -1 means "unset", in which case the legacy integer version is reported instead.
     */
    private final long versionCode;

    /**
     * @param name name of the feature
     * @param oldVersion legacy integer version, used when versionCode is -1
     * @param versionCode version of the feature
     */
    public ApiFeature(@RecentlyNonNull String name, int oldVersion, long versionCode) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.versionCode = versionCode;
    }

    /**
     * @param name name of the feature
     * @param versionCode version of the feature
     */
    public ApiFeature(@RecentlyNonNull String name, long versionCode) {
        this.name = name;
        this.versionCode = versionCode;
        this.oldVersion = -1;
    }

    /**
     * Returns the version code, or the legacy version when the version code is -1.
     */
    public long getVersionCode() {
        // For example name "x" with old version 3 and code -1 reports 3; with code 7 it reports 7.
        return versionCode == -1 ? oldVersion : versionCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ApiFeature)) {
            return false;
        }
        ApiFeature feature = (ApiFeature) obj;
        // Two null names count as equal; features differing only in which field holds the version
        // can still be equal.
        return (getName() != null && getName().equals(feature.getName())
                || (getName() == null && feature.getName() == null))
                && getVersionCode() == feature.getVersionCode();
    }

    /**
     * @return The name of this feature.
     */
    @RecentlyNonNull
    public String getName() {
        return name;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(getName(), getVersionCode());
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", getName());

        helper.add("version", getVersionCode());
        return helper.toString();
    }

    /**
     * Writes fields 1 to 3; field 3 is the effective version, not the raw versionCode.
     */
    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, getName(), false);

        SafeParcelWriter.writeInt(dest, 2, oldVersion);
        SafeParcelWriter.writeLong(dest, 3, getVersionCode());
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
