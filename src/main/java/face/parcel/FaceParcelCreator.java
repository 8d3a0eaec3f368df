/*
 * Rebuilds a FaceParcel from a safe-parcel stream. validateObjectHeader yields the end offset of
 * the object. The loop then reads each field header, dispatches on its id from 1 to 15 and skips
 * unknown ids, so data written with extra fields still decodes. Fields absent from the stream keep
 * the defaults set before the loop, and ensureAtEnd checks that reading stopped exactly at the end
 * offset.
 */
package face.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;
import com.google.android.gms.vision.face.internal.client.zza;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FaceParcelCreator implements Parcelable.Creator<FaceParcel> {
    @Override
    public final FaceParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LandmarkParcel[] landmarks = null;
        zza[] pointsParcels = null;
        int field1 = 0;
        int field2 = 0;
        float field3 = 0.0f;
        float field4 = 0.0f;
        float field5 = 0.0f;
        float field6 = 0.0f;
        // When absent, ids 7, 8 and 14 default to Float.MAX_VALUE and id 15 defaults to -1. Every
        // other number defaults to zero and both arrays to null.
        float field7 = Float.MAX_VALUE;
        float field8 = Float.MAX_VALUE;
        float field14 = Float.MAX_VALUE;
        float field10 = 0.0f;
        float field11 = 0.0f;
        float field12 = 0.0f;
        float field15 = -1.0f;
        // If an id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 9:
                    // Field 9 is a typed array, and each landmark element is read by
                    // LandmarkParcel.CREATOR.
                    landmarks = SafeParcelReader.createTypedArray(parcel, header, LandmarkParcel.CREATOR);
                    break;
                case 10:
                    field10 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 13:
                    // Field 13 is read with zza.CREATOR (PointsParcel's library twin); ids 2, 3 apply to each
                    // element.
                    pointsParcels = SafeParcelReader.createTypedArray(parcel, header, zza.CREATOR);
                    break;
                case 14:
                    field14 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Skipping uses the size stored in the header, so the position stays aligned
                    // for the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are not in id order. Field 14 takes the ninth place, ahead of the landmarks
        // from field 9; then come fields 10, 11 and 12, the points from field 13, and field 15
        // last.
        return new FaceParcel(field1, field2, field3, field4, field5, field6, field7, field8, field14, landmarks, field10, field11, field12, pointsParcels, field15);
    }

    @Override
    public final FaceParcel[] newArray(int size) {
        // Only allocates the array; its elements stay null.
        return new FaceParcel[size];
    }
}
