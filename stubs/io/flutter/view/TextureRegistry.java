// Stand-in for the Flutter engine's TextureRegistry and its SurfaceProducer.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    SurfaceProducer createSurfaceProducer();

    interface SurfaceProducer {
        long id();

        Surface getSurface();

        void setSize(int width, int height);

        int getWidth();

        int getHeight();

        void release();
    }
}
