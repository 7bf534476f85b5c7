// Stand-in for CameraX's releasable capture resource (release()).
package core;

public interface Releasable {
    void release();
}
