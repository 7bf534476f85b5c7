// Stand-in for media3's legacy-session controller task (run with the controller).
package webview.pigeon;

public interface RequestInterceptor {
    void intercept(Request request);
}
