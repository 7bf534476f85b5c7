/*
 * Binder interface of callbacks for a device controller. CastDeviceControllerListenerStub decodes
 * each incoming transaction and calls one of these methods, so implementations receive values that
 * have already been unpacked. The stub's read order decides which value lands in which parameter.
 */
package cast.internal;

import android.os.IInterface;

import media.MediaInfo2;

public interface CastDeviceControllerListener extends IInterface
{
    void onStatusCode(final int p0);
    
    void onApplicationStatus(final MediaInfo2 p0, final String p1, final String p2, final boolean p3);
    
    void onVolumeLevel(final int p0);
    
    void onStatusUpdated();
    
    void onDeviceMessage(final String p0, final String p1);
    
    /**
     * The bytes come first here, although the stub reads the string from the parcel before the
     * byte array.
     */
    void onBinaryMessage(final byte[] p0, final String p1);
    
    void onCancelled(final int p0);
    
    void onAcknowledged(final int p0);
    
    void onInitialized(final int p0);
    
    void onProgressUpdate(final long p0, final int p1);
    
    void onTimeout(final long p0);
    
    void onAppIdChanged(final AppIdentifier p0);
    
    void onVolumeChanged(final VolumeState p0);
    
    void onStandbyChanged(final int p0);
    
    void onRemoved(final int p0);
}
