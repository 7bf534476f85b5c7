// Stand-in for media3's DownloadManager.Listener (media3 not served on Maven Central).
package w1;

public interface j {
    // download removed
    default void a(l_2 downloadManager, c_2 download) {
    }

    // idle state
    default void b(l_2 downloadManager, boolean idle) {
    }

    // manager initialized
    default void d(l_2 downloadManager) {
    }

    // download changed
    default void f(l_2 downloadManager, c_2 download) {
    }
}
