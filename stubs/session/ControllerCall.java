// Stand-in for media3's MediaSessionImpl.RemoteControllerTask.
package session;

import android.os.RemoteException;

public interface ControllerCall {
    void dispatch(ControllerCallbacks callbacks, int sequence) throws RemoteException;
}
