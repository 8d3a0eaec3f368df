/*
 * Rebuilds an ApiFeature from a parcel in SafeParcel layout by reading fields by id until the
 * object's end position. Field 1 is a string, 2 an int and 3 a long. Missing fields keep null, 0
 * and -1.
 */
package app.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end offset of this object in the parcel, which bounds the loop below.
        int v = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        long j = -1;
        while (parcel.dataPosition() < v) {
            int p = SafeParcelReader.readHeader(parcel);
            int l = SafeParcelReader.getFieldId(p);
            if (l != 1) {
                if (l != 2) {
                    if (l != 3) {
                        // Unknown ids are skipped, so a parcel that carries extra fields still
                        // parses.
                        SafeParcelReader.skipUnknownField(parcel, p);
                    } else {
                        j = SafeParcelReader.readLong(parcel, p);
                    }
                } else {
                    i = SafeParcelReader.readInt(parcel, p);
                }
            } else {
                str = SafeParcelReader.createString(parcel, p);
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new ApiFeature(str, i, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ApiFeature[i];
    }
}
