// Stand-in for media3's SessionResult: a result code (0 success, negative errors).
package webview.pigeon;

public class FailureResult {
    public final int resultCode;

    public FailureResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
