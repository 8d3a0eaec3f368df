/*
 * Builds an a_2 from a parcel by reading values into four locals and passing them to its
 * constructor in the order error code, status code, intent, message. The loop runs while the
 * parcel's position is below the bound that b_2.v returns, and b_2.l of each header picks which
 * local is set.
 */
package app.services;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.services.a_2;
import h2.b_2;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.v(parcel);
        // A field missing from the parcel keeps these defaults: zero for both codes and null for
        // the intent and the message.
        int statusCode = 0;
        int errorCode = 0;
        PendingIntent intent = null;
        String errorMessage = null;
        while (parcel.dataPosition() < end) {
            int header = b_2.p(parcel);
            // Ids 1 to 4 fill the locals; any other id is passed to b_2.u.
            switch (b_2.l(header)) {
                case 1:
                    errorCode = b_2.r(parcel, header);
                    break;
                case 2:
                    statusCode = b_2.r(parcel, header);
                    break;
                case 3:
                    intent = b_2.e(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    errorMessage = b_2.f(parcel, header);
                    break;
                default:
                    b_2.u(parcel, header);
                    break;
            }
        }

        b_2.k(parcel, end);
        return new a_2(errorCode, statusCode, intent, errorMessage);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an a_2 array of the requested length, as the Creator contract requires.
        return new a_2[size];
    }
}
