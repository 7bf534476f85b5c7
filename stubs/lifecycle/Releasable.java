// Stand-in for shrunk AndroidX callbacks that MultiHandler implements: release, a pending
// release finishing, and clear (only the libraries call them).
package lifecycle;

public interface Releasable {
    void release();

    void releaseInputConnection();

    void clear();
}
