/*
 * Foreground service tied to a player through its binder. a stores the player, builds a
 * media-style notification from the current item's metadata, and publishes that metadata on a
 * MediaSession made once per service. It then calls startForeground. onDestroy drops the player
 * reference and releases the session.
 */
package io.flutter.plugins.videoplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.IBinder;

import androidx.media3.exoplayer.ExoPlayer;

import app.plugins.VideoPlayerBinder;

/** The media-playback foreground service: it keeps the bound player playing while the app is in the background. */
public class VideoPlayerService extends Service {
    public ExoPlayer player;
    public MediaSession session;

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns a new VideoPlayerBinder wrapping this service.
        return new VideoPlayerBinder(this);
    }

    /** Takes the player that the session controls and goes to the foreground with its notification. */
    public void a(ExoPlayer player) {
        this.player = player;
        Notification.Builder builder;
        // From Android O a notification needs a channel; creating "video_player" again on a later
        // call is allowed, and IMPORTANCE_LOW keeps it silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("video_player", "Video playback", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "video_player");
        } else {
            builder = new Notification.Builder(this);
        }
        Object item = ((a1.e_2) player).d();
        // With no current item the fields come from SourceMetadata.EMPTY, so the notification and
        // session are still built.
        common.SourceMetadata m = item == null ? common.SourceMetadata.EMPTY : ((common.SourceSpec) item).mediaMetadata;
        // The session carries the metadata (artwork by its address) to the system's media controls.
        if (session == null) session = new MediaSession(this, "VideoPlayerService");
        // A repeated call reuses the session and replaces its metadata; a null artwork address is
        // stored as null.
        session.setMetadata(new MediaMetadata.Builder()
                .putText(MediaMetadata.METADATA_KEY_TITLE, m.title)
                .putText(MediaMetadata.METADATA_KEY_ARTIST, m.artist)
                .putText(MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION, m.description)
                .putString(MediaMetadata.METADATA_KEY_ART_URI, m.artworkUri == null ? null : m.artworkUri.toString())
                .build());
        session.setActive(true);
        builder.setSmallIcon(android.R.drawable.ic_media_play).setContentTitle(m.title).setContentText(m.artist)
                .setSubText(m.description).setStyle(new Notification.MediaStyle().setMediaSession(session.getSessionToken()));
        // Using id 1 on every call means a later call replaces the shown notification instead of
        // adding another.
        startForeground(1, builder.build());
    }

    @Override
    public void onDestroy() {
        player = null;
        if (session != null) session.release();
        super.onDestroy();
    }
}
