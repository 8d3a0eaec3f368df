/*
 * Decodes a PointsParcel from a safe-parcel stream. Id 2 becomes the PointF array, id 3 becomes
 * the type, and any other id is skipped until the end offset.
 */
package face.parcel;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PointsParcelCreator implements Parcelable.Creator<PointsParcel> {
    @Override
    public final PointsParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PointF[] points = null;
        int type = 0;
        // Absent fields leave points null and type 0. A repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    type = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                points = SafeParcelReader.createTypedArray(parcel, header, PointF.CREATOR);
            }
        }
        // Throws if reading did not stop exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PointsParcel(points, type);
    }

    @Override
    public final PointsParcel[] newArray(int size) {
        return new PointsParcel[size];
    }
}
