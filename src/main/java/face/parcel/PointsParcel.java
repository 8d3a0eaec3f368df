/*
 * Holds an array of points with an integer type and writes them in safe-parcel form. The points
 * use id 2 and the type uses id 3, which PointsParcelCreator reads back.
 */
package face.parcel;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PointsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PointsParcel> CREATOR = new PointsParcelCreator();
    public final PointF[] points;
    public final int type;

    public PointsParcel(PointF[] points, int type) {
        this.points = points;
        this.type = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the size slot and finishObjectHeader fills it with the
        // written length, which gives readers their end offset.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null array writes no field, so the reader leaves points null.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.points, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.type);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
