package app.plugins;

import io.flutter.plugins.videoplayer.VideoPlayerService;

/** Holds a reference to the VideoPlayerService. */
public final class VideoPlayerServiceHolder {
    /**
     * Set once at construction and never reassigned afterwards.
     */
    public final VideoPlayerService service;

    public VideoPlayerServiceHolder(VideoPlayerService service) {
        this.service = service;
    }
}
