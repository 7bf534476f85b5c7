// Stand-in for media3's MediaSessionLegacyStub as it reaches its session.
package webview.pigeon;

public class MediaSessionHolder {
    public CallContext session = new CallContext();
}
