// Stand-in for the media3 source argument of a shrunk session callback.
package webview.pigeon;

public class Source {
}
