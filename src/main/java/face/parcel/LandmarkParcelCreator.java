/*
 * Rebuilds a LandmarkParcel from a safe-parcel stream up to the object's end offset. It reads
 * integer ids 1 and 4 and float ids 2 and 3, and skips any other id. Missing fields stay 0, and a
 * repeated id keeps its last value.
 */
package face.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LandmarkParcelCreator implements Parcelable.Creator<LandmarkParcel> {
    @Override
    public final LandmarkParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field4 = 0;
        float field2 = 0.0f;
        float field3 = 0.0f;
        int field1 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                field1 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                field2 = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field4 = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow the id order 1, 2, 3, 4.
        return new LandmarkParcel(field1, field2, field3, field4);
    }

    @Override
    public final LandmarkParcel[] newArray(int size) {
        return new LandmarkParcel[size];
    }
}
