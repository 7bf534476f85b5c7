/*
 * Function1 that PlayerEventListener calls with the media duration in whole seconds. It scans the
 * track groups of every media period of the prepared DownloadHelper, appends one
 * HlsContentResolution per qualifying format to the tracks list supplied at construction, releases
 * the helper and answers the pending Flutter reply. The reply carries either the wrapped error
 * from z7.f_2.a or a one-element list holding the tracks list.
 */
package download;

import D1.u0;

import androidx.media3.exoplayer.offline.DownloadHelper;

import a1.k0_2;
import a1.r_2;

import java.util.ArrayList;

import errors.ErrorFactory;

import kotlin.jvm.functions.Function1;

import reply.ReplyAdapter;
import io.flutter.plugin.common.Reply;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Collects the available resolutions of the downloader's tracks of type 2 together with
 * their estimated sizes for the given duration in seconds, and sends them to the callback.
 */
public final class TrackCollector implements Function1 {
    public final DownloadHelper downloader;
    public final ArrayList tracks;
    public final ReplyAdapter callback;

    public TrackCollector(DownloadHelper downloader, ArrayList tracks, HlsDownloaderPlugin plugin, ReplyAdapter callback) {
        super();
        this.downloader = downloader;
        this.tracks = tracks;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        long durationSeconds = (Long) object;
        DownloadHelper downloader = this.downloader;
        int count;
        // When downloader.mode is 0, no groups are read and an empty list is sent.
        if(downloader.mode == 0) {
            count = 0;
        }
        else {
            d1.d_2.g(downloader.mode != 0);
            d1.d_2.g(downloader.isPreparedWithMedia);
            count = downloader.mediaPreparer.mediaPeriods.length;
        }
        ArrayList tracks;
        for(int i = 0; true; ++i) {
            // tracks is assigned before the bound check so it is set even when count is 0 and the
            // loop exits at once.
            tracks = this.tracks;
            if(i >= count) {
                break;
            }
            downloader.assertPreparedWithMedia();
            u0 groups = downloader.trackGroupArrays[i];
            O7.Intrinsics.d(groups, "getTrackGroups(...)");
            for(int groupIndex = 0; groupIndex < groups.a; ++groupIndex) {
                k0_2 group = groups.a(groupIndex);
                // Only groups whose c equals 2 are read, and formats with a width or height of -1
                // are skipped.
                if(group.c == 2) {
                    for(int formatIndex = 0; formatIndex < group.a; ++formatIndex) {
                        r_2 format = group.d[formatIndex];
                        O7.Intrinsics.d(format, "getFormat(...)");
                        int width = format.u;
                        if(width != -1) {
                            int height = format.v;
                            if(height != -1) {
                                // For bitrate 800000 and 120 seconds the size is 800000 * 120 /
                                // 8.0 = 12000000 bytes; the long product is formed before the
                                // double division.
                                long bitrate = format.h;
                                // Estimated size in bytes from the bitrate in bits per second
                                tracks.add(new HlsContentResolution(width, height, bitrate, (long) (bitrate * durationSeconds / 8.0)));
                            }
                        }
                    }
                }
            }
        }
        // The helper is released only after every period has been read; nothing reads
        // trackGroupArrays afterwards.
        downloader.release();
        ReplyAdapter callback = this.callback;
        Throwable error = z7.f_2.a(tracks);
        Reply reply = callback.reply;
        if(error != null) {
            reply.reply(ErrorFactory.wrapError(error));
        }
        else {
            // listOf wraps the whole list as one element, so the reply is a list containing the
            // list of resolutions.
            reply.reply(CollectionsKt.listOf(tracks));
        }
        return Unit.INSTANCE;
    }
}
