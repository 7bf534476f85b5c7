// Stand-in for the Cast SDK's safe-parcel creators: kind 2 reads a VolumeState, kind 3 an
// AppIdentifier, kind 4 a MediaInfo2 and kind 5 a MediaSettings (the field layouts their
// writeToParcel methods write).
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import cast.internal.AppIdentifier;
import cast.internal.VolumeState;

import media.MediaInfo2;
import media.MediaSettings;

public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The header is dropped without the check Play services' SafeParcelReader makes, which
        // throws when the header does not mark an object or the size runs past the parcel.
        parcel.readInt();
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        VolumeState volume = new VolumeState();
        String appId = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            int fieldSize = (header >>> 16) == 0xFFFF ? parcel.readInt() : header >>> 16;
            int next = parcel.dataPosition() + fieldSize;
            if (kind == 3 && id == 2) {
                appId = parcel.readString();
            } else if (kind == 2) {
                switch (id) {
                    case 2: volume.volume = parcel.readDouble(); break;
                    case 3: volume.muted = parcel.readInt() != 0; break;
                    case 4: volume.inputState = parcel.readInt(); break;
                    case 5: volume.metadata = (MediaInfo2) MediaInfo2.CREATOR.createFromParcel(parcel); break;
                    case 6: volume.controlType = parcel.readInt(); break;
                    case 7: volume.settings = (MediaSettings) MediaSettings.CREATOR.createFromParcel(parcel); break;
                    case 8: volume.level = parcel.readDouble(); break;
                    default: break;
                }
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        switch (kind) {
            case 2:
                return volume;
            case 3:
                return new AppIdentifier(appId);
            // No fields are read for kinds 4 and 5, unlike the Cast SDK creators, which fill the
            // object.
            case 4:
                return new MediaInfo2();
            default:
                return new MediaSettings();
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 2:
                return new VolumeState[size];
            case 3:
                return new AppIdentifier[size];
            case 4:
                return new MediaInfo2[size];
            default:
                return new MediaSettings[size];
        }
    }
}
