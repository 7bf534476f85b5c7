/*
 * Called by a Media3 DownloadHelper once its preparation ends. On success, a new D_2 player gets a
 * PlayerEventListener that feeds a TrackCollector, and the collector answers through the
 * ReplyAdapter. On failure, either in preparing or while the player runs, the error is wrapped by
 * errors.ErrorFactory and sent as the reply.
 */
package status;

import android.content.Context;

import androidx.media3.exoplayer.offline.DownloadHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import camera.bridge.D_2;
import download.HlsDownloaderPlugin;
import download.PlayerEventListener;
import download.TrackCollector;
import errors.ErrorFactory;
import reply.ReplyAdapter;

/**
 * Kind 27: the HLS downloader's status check. Once the download helper is prepared, a player is
 * prepared with the media and reports its timeline; the track collector then answers with the
 * resolutions and their estimated sizes. A failure answers with the error.
 */
public final class StatusCallback implements DownloadHelper.Callback {
    public final int kind;
    public final HlsDownloaderPlugin plugin;
    public final common.SourceSpec mediaItem;
    public final ReplyAdapter callback;

    public StatusCallback(int kind, HlsDownloaderPlugin plugin, common.SourceSpec mediaItem, ReplyAdapter callback) {
        this.kind = kind;
        this.plugin = plugin;
        this.mediaItem = mediaItem;
        this.callback = callback;
    }

    @Override
    public void onPrepared(DownloadHelper helper) {
        Context context = plugin.getContext();
        // Each check gets a fresh empty list, and the collector shares the plugin and the reply
        // adapter.
        TrackCollector collector = new TrackCollector(helper, new ArrayList(), plugin, callback);
        D_2 player = new D_2(context, new D1.t_2(context));
        // The error lambda releases the helper first and then replies with the wrapped error; it
        // returns Unit because Kotlin functions must return a value.
        player.m.a(new PlayerEventListener(player, collector, error -> {
            helper.release();
            callback.reply.reply(ErrorFactory.wrapError((Throwable) error));
            return kotlin.Unit.INSTANCE;
        }));
        // The media list holds exactly one item, the one being checked.
        player.b0(Collections.singletonList(mediaItem));
        player.a();
    }

    @Override
    public void onPrepareError(DownloadHelper helper, IOException e) {
        // A preparation failure answers at once, without building a player.
        callback.reply.reply(ErrorFactory.wrapError(e));
    }
}
