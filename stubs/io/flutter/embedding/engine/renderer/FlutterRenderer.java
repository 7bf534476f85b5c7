// Stand-in for the Flutter engine's FlutterRenderer (texture registry): hands out surface producers with rising ids.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import io.flutter.view.TextureRegistry;
import java.util.concurrent.atomic.AtomicLong;

public final class FlutterRenderer implements TextureRegistry {
    private final AtomicLong nextTextureId = new AtomicLong(0L);

    @Override
    public SurfaceProducer createSurfaceProducer() {
        return d(1);
    }

    /** createSurfaceProducer(type) */
    public SurfaceProducer d(int type) {
        // No engine registration happens here, unlike Flutter, which registers each new producer's
        // texture with the engine under its id.
        return new Producer(nextTextureId.getAndIncrement());
    }

    static final class Producer implements SurfaceProducer {
        private final long id;
        private int width = 1;
        private int height = 1;
        private SurfaceTexture texture;
        private Surface surface;

        Producer(long id) {
            this.id = id;
        }

        @Override
        public long id() {
            return id;
        }

        @Override
        public synchronized Surface getSurface() {
            if (surface == null) {
                texture = new SurfaceTexture((int) id);
                texture.setDefaultBufferSize(width, height);
                surface = new Surface(texture);
            }
            return surface;
        }

        @Override
        public synchronized void setSize(int width, int height) {
            this.width = width;
            this.height = height;
            if (texture != null) {
                texture.setDefaultBufferSize(width, height);
            }
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public synchronized void release() {
            if (surface != null) {
                surface.release();
                texture.release();
                surface = null;
                texture = null;
            }
        }
    }
}
