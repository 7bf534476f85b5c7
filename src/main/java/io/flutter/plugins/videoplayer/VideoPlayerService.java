package io.flutter.plugins.videoplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.media3.exoplayer.ExoPlayer;

import app.plugins.VideoPlayerBinder;

/** The media-playback foreground service: it keeps the bound player playing while the app is in the background. */
public class VideoPlayerService extends Service {
    public ExoPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return new VideoPlayerBinder(this);
    }

    /** Takes the player that the session controls and goes to the foreground with its notification. */
    public void a(ExoPlayer player) {
        this.player = player;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("video_player", "Video playback", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "video_player");
        } else {
            builder = new Notification.Builder(this);
        }
        Object item = ((a1.e_2) player).d();
        CharSequence title = item == null ? null : ((common.SourceSpec) item).mediaMetadata.title;
        builder.setSmallIcon(android.R.drawable.ic_media_play).setContentTitle(title);
        startForeground(1, builder.build());
    }

    @Override
    public void onDestroy() {
        player = null;
        super.onDestroy();
    }
}
