// Stand-in for a Cast safe-parcelable (equalizer settings) carried inside VolumeState; it has no
// fields that the app reads.
package media;

import android.os.Parcel;
import android.os.Parcelable;

import creators.CreatorFactory;
import parcel.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class MediaSettings extends SafeParcelBase {
    public static final Parcelable.Creator CREATOR = new CreatorFactory(5);

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaSettings;
    }

    @Override
    public int hashCode() {
        return 5;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
