package app.plugins;

import android.os.Binder;

import io.flutter.plugins.videoplayer.VideoPlayerService;

/** Custom binder that provides access to the VideoPlayerService. */
public final class VideoPlayerBinder extends Binder {
    /**
     * Set once at construction; bind clients read the service here.
     */
    public final VideoPlayerService service;

    public VideoPlayerBinder(VideoPlayerService service) {
        this.service = service;
    }
}
