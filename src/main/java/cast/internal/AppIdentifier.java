/*
 * Parcelable value wrapping one app id string, written as field 2 inside an object header.
 * Equality and hashing both depend only on appId, so two instances with the same string are
 * interchangeable as map keys.
 */
package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import creators.CreatorFactory;
import parcel.ParcelWriter;
import safeparcel.SafeParcelBase;

import java.util.Arrays;

public final class AppIdentifier extends SafeParcelBase
{
    public static final Parcelable.Creator<AppIdentifier> CREATOR;
    public final String appId;
    
    public AppIdentifier(final String appId) {
        this.appId = appId;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof AppIdentifier && EqualityUtils.areEqual(this.appId, ((AppIdentifier)o).appId));
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.appId });
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value returned here is handed back to finishObjectHeader once the field is written,
        // so the two calls bracket the field writes.
        final int r = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.appId);
        ParcelWriter.finishObjectHeader(parcel, r);
    }
    
    static {
        // Built once at class load; case 12 of CastDeviceControllerListenerStub rebuilds instances
        // through this CREATOR.
        CREATOR = new CreatorFactory(3);
    }
}
