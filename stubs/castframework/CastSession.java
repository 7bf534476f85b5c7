// Stand-in for the Cast framework's CastSession: a session with a cast device and its media client.
// Both fields carry two names (the short ones ChromecastPlugin uses); start and end set both.
package castframework;

import castmedia.RemoteMediaClient;

import com.google.android.gms.cast.CastDevice;

public class CastSession extends Session {
    public RemoteMediaClient j;
    public RemoteMediaClient remoteMediaClient;
    public CastDevice k;
    public CastDevice castDevice;

    public CastSession(String sessionId, CastDevice device) {
        super(sessionId);
        this.k = device;
        this.castDevice = device;
    }

    public void start() {
        connected = true;
        RemoteMediaClient client = new RemoteMediaClient();
        this.j = client;
        this.remoteMediaClient = client;
    }

    public void end() {
        connected = false;
        if (remoteMediaClient != null) {
            remoteMediaClient.connected = false;
        }
    }
}
