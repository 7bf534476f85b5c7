// Stand-in for media3's legacy controller info.
package webview.pigeon;

public class PigeonContext {
}
