// Stand-in for CameraX camera2's ZslControlImpl: keeps the latest images for zero-shutter-lag capture.
package app.webview;

import java.util.ArrayDeque;

public class ZeroShutterLagController {
    public static class ImageQueue {
        public final ArrayDeque<Object> images = new ArrayDeque<>();
        public int capacity = 3;

        public void enqueue(Object image) {
            if (images.size() >= capacity) {
                images.removeFirst();
            }
            images.addLast(image);
        }
    }

    public final ImageQueue imageQueue = new ImageQueue();
}
