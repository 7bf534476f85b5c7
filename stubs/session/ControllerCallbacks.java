// Stand-in for media3's MediaSession.ControllerCb.
package session;

import android.os.RemoteException;
import media.CommandResult;

public interface ControllerCallbacks {
    void onResult(int sequence, CommandResult result) throws RemoteException;
}
