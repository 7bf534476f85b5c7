// Stand-in for media3's MediaSessionStub player task that takes media items.
package webview.pigeon;

import java.util.List;

public interface ReleasableCallback {
    void dispatch(ViewApi player, Request controller, List<?> items);
}
