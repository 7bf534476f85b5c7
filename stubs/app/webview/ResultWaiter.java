// Stand-in for CameraX camera2's ResultListener: a future completed by a matching capture result.
package app.webview;

import async.FutureResult;
import concurrent.Completer;
import futureutil.FutureFactory;
import tasks.ResultFilter;

public class ResultWaiter {
    public final ResultFilter filter;
    public Completer completer;
    public final FutureResult future;

    public ResultWaiter(ResultFilter filter) {
        this.filter = filter;
        this.future = FutureFactory.create(new WebViewCallbackHandler(4, this));
    }
}
