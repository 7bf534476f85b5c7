/*
 * Receiving side of the device controller listener. dispatchTransaction takes a transaction code
 * and the incoming parcel, reads that code's arguments in order, and then calls the matching
 * abstract callback. Subclasses supply the CastDeviceControllerListener methods. Codes 1 to 15
 * each map to one callback, and any other code returns false. Nothing is written to the reply
 * parcel.
 */
package cast.internal;

import android.os.Parcel;

import com.google.android.gms.internal.cast.ParcelHelper;

import media.MediaInfo2;
import stub.RemoteStub;

public abstract class CastDeviceControllerListenerStub extends RemoteStub implements CastDeviceControllerListener
{
    public CastDeviceControllerListenerStub() {
        // Passes the interface descriptor to RemoteStub along with a fixed int.
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener", 5);
    }
    
    @Override
    public final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2) {
        // Parcel reads are positional, so each case must read in the exact sequence the sender
        // wrote; reading one field out of order would shift every later value.
        switch (n) {
            default: {
                // Unknown codes leave the parcel unread and report the transaction as not handled.
                return false;
            }
            case 1: {
                final int int1 = parcel.readInt();
                // Every case calls this after its last read and before invoking the callback.
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onStatusCode(int1);
                break;
            }
            case 2: {
                final MediaInfo2 mediaInfo2 = (MediaInfo2) ParcelHelper.readParcelable(parcel, MediaInfo2.CREATOR);
                final String string = parcel.readString();
                final String string2 = parcel.readString();
                // Booleans travel as ints and any nonzero value reads as true: 2 gives true, 0
                // gives false.
                final boolean b = parcel.readInt() != 0;
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onApplicationStatus(mediaInfo2, string, string2, b);
                break;
            }
            case 3: {
                final int int2 = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onVolumeLevel(int2);
                break;
            }
            case 4: {
                // The string, double and int read here only advance through the parcel;
                // onStatusUpdated receives none of them.
                parcel.readString();
                parcel.readDouble();
                final int flag = ParcelHelper.flag;
                parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onStatusUpdated();
                break;
            }
            case 5: {
                final String string3 = parcel.readString();
                final String string4 = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onDeviceMessage(string3, string4);
                break;
            }
            case 6: {
                final String string5 = parcel.readString();
                // The string precedes the byte array in the parcel, but the callback takes them
                // the other way round: bytes first, then the string.
                final byte[] byteArray = parcel.createByteArray();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onBinaryMessage(byteArray, string5);
                break;
            }
            case 7: {
                final int int3 = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onCancelled(int3);
                break;
            }
            case 8: {
                final int int4 = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onAcknowledged(int4);
                break;
            }
            case 9: {
                final int int5 = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onInitialized(int5);
                break;
            }
            case 10: {
                // The leading string is read and dropped so that the long and int after it line
                // up; only those two reach onProgressUpdate.
                parcel.readString();
                final long long1 = parcel.readLong();
                final int int6 = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onProgressUpdate(long1, int6);
                break;
            }
            case 11: {
                // As in case 10, the string is consumed only to reach the long behind it.
                parcel.readString();
                final long long2 = parcel.readLong();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onTimeout(long2);
                break;
            }
            case 12: {
                // This depends on AppIdentifier.CREATOR, so a change to that class's parcel layout
                // changes what this case reads.
                final AppIdentifier appIdentifier = (AppIdentifier) ParcelHelper.readParcelable(parcel, AppIdentifier.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onAppIdChanged(appIdentifier);
                break;
            }
            case 13: {
                // This depends on VolumeState.CREATOR matching the field layout
                // VolumeState.writeToParcel produces.
                final VolumeState volumeState = (VolumeState) ParcelHelper.readParcelable(parcel, VolumeState.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onVolumeChanged(volumeState);
                break;
            }
            case 14: {
                final int int7 = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onStandbyChanged(int7);
                break;
            }
            case 15: {
                final int int8 = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onRemoved(int8);
                break;
            }
        }
        // Each recognised code ends here and reports the transaction as handled.
        return true;
    }
}
