// Stand-in for media3's MediaSessionStub.ControllerPlayerTask.
package session;

import webview.pigeon.Request;
import webview.pigeon.ViewApi;

public interface PlayerTask {
    void applyTo(ViewApi player, Request controller);
}
