// Stand-in for media3's MediaSessionStub.sendSessionResult.
package session;

import webview.pigeon.CallContext;
import webview.pigeon.FailureResult;
import webview.pigeon.Request;

public final class SessionStub {
    /**
     * Sends nothing to the controller, unlike media3's sendSessionResult.
     */
    public static void sendResult(CallContext session, Request controller, int sequence, FailureResult result) {
    }
}
