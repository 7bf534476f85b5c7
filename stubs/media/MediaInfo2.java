// Stand-in for a Cast safe-parcelable (application metadata) carried inside VolumeState; it has
// no fields that the app reads.
package media;

import android.os.Parcel;
import android.os.Parcelable;

import creators.CreatorFactory;
import parcel.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class MediaInfo2 extends SafeParcelBase {
    public static final Parcelable.Creator CREATOR = new CreatorFactory(4);

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaInfo2;
    }

    @Override
    public int hashCode() {
        return 4;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
