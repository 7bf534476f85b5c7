/*
 * Parcelable snapshot of seven values: two doubles, a boolean, two ints and two nested
 * parcelables. equals compares every field, using EqualityUtils for the nested objects. hashCode
 * hashes the same seven values, so equal instances hash alike. writeToParcel emits the fields as
 * numbers 2 to 8 in declaration order, and the listener stub rebuilds instances through CREATOR
 * when it delivers volume changes.
 */
package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import creators.CreatorFactory;
import media.MediaInfo2;
import media.MediaSettings;
import parcel.ParcelWriter;
import safeparcel.SafeParcelBase;

import java.util.Arrays;
import java.util.Locale;

public final class VolumeState extends SafeParcelBase
{
    public static final Parcelable.Creator<VolumeState> CREATOR;
    public double volume;
    public boolean muted;
    public int inputState;
    /**
     * May be null; hashCode substitutes 0 for it, and it is passed unchanged to EqualityUtils and
     * writeParcelable.
     */
    public MediaInfo2 metadata;
    public int controlType;
    public MediaSettings settings;
    public double level;
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VolumeState)) {
            return false;
        }
        final VolumeState volumeState = (VolumeState)o;
        // Primitives are compared directly, while the nullable metadata and settings go through
        // EqualityUtils.areEqual.
        return this.volume == volumeState.volume && this.muted == volumeState.muted && this.inputState == volumeState.inputState && EqualityUtils.areEqual(this.metadata, volumeState.metadata) && this.controlType == volumeState.controlType && EqualityUtils.areEqual(this.settings, volumeState.settings) && this.level == volumeState.level;
    }
    
    @Override
    public final int hashCode() {
        final double volume = this.volume;
        final boolean muted = this.muted;
        final int inputState = this.inputState;
        final int controlType = this.controlType;
        final double level = this.level;
        final MediaInfo2 metadata = this.metadata;
        // A null nested object contributes 0 in place of its hash, so hashCode still works when
        // metadata or settings are unset.
        final Integer value = 0;
        Integer value2;
        if (metadata == null) {
            value2 = 0;
        }
        else {
            value2 = this.metadata.hashCode();
        }
        Integer value3 = value;
        if (this.settings != null) {
            value3 = this.settings.hashCode();
        }
        // Arrays.hashCode boxes each value and mixes them in this fixed order, so reordering the
        // array would change every hash.
        return Arrays.hashCode(new Object[] { volume, muted, inputState, value2, controlType, value3, level });
    }
    
    @Override
    public final String toString() {
        // Only the volume is shown; %f gives six decimals, so 0.5 prints as volume=0.500000.
        return String.format(Locale.ROOT, "volume=%f", this.volume);
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int r = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each primitive is preceded by a header with its field number and byte size: 8 for
        // doubles and 4 for the ints and the boolean, which is stored as 1 or 0.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(this.volume);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.muted ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.inputState);
        // Nested parcelables are written with their field number and the flags n rather than with
        // a fixed-size header.
        ParcelWriter.writeParcelable(parcel, 5, this.metadata, n);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.controlType);
        ParcelWriter.writeParcelable(parcel, 7, this.settings, n);
        ParcelWriter.writeHeader(parcel, 8, 8);
        parcel.writeDouble(this.level);
        // The value r from beginObjectHeader is handed back here after field 8, closing the block.
        ParcelWriter.finishObjectHeader(parcel, r);
    }
    
    static {
        // Built once at class load; case 13 of the listener stub reads instances through it.
        CREATOR = new CreatorFactory(2);
    }
}
