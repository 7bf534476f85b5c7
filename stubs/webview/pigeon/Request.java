// Stand-in for media3's MediaSession.ControllerInfo: the controller a session call comes from.
package webview.pigeon;

public class Request {
}
