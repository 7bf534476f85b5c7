// Stand-in for CameraX's SynchronizedCaptureSessionOpener (stop() makes pending opens fail).
package capture;

public class SessionOpener {
    public boolean stopped;

    public boolean stop() {
        boolean wasStopped = stopped;
        stopped = true;
        return !wasStopped;
    }
}
