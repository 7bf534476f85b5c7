// Stand-in for a JSON-like payload passed to the input bridge.
package webview.pigeon;

public class O_2 {
}
