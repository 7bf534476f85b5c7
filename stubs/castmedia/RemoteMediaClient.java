// Stand-in for the Cast framework's RemoteMediaClient: keeps the loaded queue and the play, pause
// and seek state, and tells its callbacks after each change.
package castmedia;

import castmodel.QueueItem;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.gms.cast.MediaSeekOptions;

import x3.MediaStatus;

import z3.RemoteRequest;

public class RemoteMediaClient {
    public static final int FAILED = 2100;

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    public final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    public boolean connected = true;
    public MediaStatus status;
    public QueueItem[] queue = new QueueItem[0];

    public void registerCallback(Callback callback) {
        // No main-thread check here; the Cast framework's registerCallback throws when called off
        // the main thread.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    // getMediaStatus: null until a queue is loaded.
    public MediaStatus g() {
        return status;
    }

    // Whether requests can be sent.
    public boolean I() {
        return connected;
    }

    // requestStatus: the callbacks hear the current status.
    public void v() {
        notifyStatus();
    }

    // seek
    public BasePendingResult w(MediaSeekOptions options) {
        return J(new RemoteRequest(this) {
            @Override
            public int execute() {
                return client.seek(options.position, options.resumeState);
            }
        });
    }

    // A request that fails at once because nothing can be sent.
    public static BasePendingResult A() {
        RemoteRequest request = new RemoteRequest(null) {
            @Override
            public int execute() {
                return FAILED;
            }
        };
        request.finish(FAILED, "Not connected");
        return request;
    }

    // Runs the request and completes it with its status.
    public static BasePendingResult J(RemoteRequest request) {
        int code = request.execute();
        request.finish(code, code == 0 ? null : "Request failed");
        return request;
    }

    public int loadQueue(QueueItem[] items, int startIndex, long startTimeMs) {
        if (items.length == 0 || startIndex < 0 || startIndex >= items.length) {
            return FAILED;
        }
        queue = items;
        MediaStatus next = new MediaStatus();
        next.currentIndex = startIndex;
        next.mediaInfo = items[startIndex].media;
        next.D = startTimeMs;
        next.playerState = items[startIndex].autoplay ? MediaStatus.PLAYING : MediaStatus.PAUSED;
        status = next;
        notifyStatus();
        return 0;
    }

    public int setPlaying(boolean playing) {
        if (status == null) {
            return FAILED;
        }
        status.playerState = playing ? MediaStatus.PLAYING : MediaStatus.PAUSED;
        notifyStatus();
        return 0;
    }

    // resumeState 1 plays after the seek, 2 pauses, anything else keeps the state.
    public int seek(long positionMs, int resumeState) {
        if (status == null) {
            return FAILED;
        }
        status.D = positionMs;
        if (resumeState == 1) {
            status.playerState = MediaStatus.PLAYING;
        } else if (resumeState == 2) {
            status.playerState = MediaStatus.PAUSED;
        }
        notifyStatus();
        return 0;
    }

    // Members the Cast UI's seek-bar logic (app.codec.ValueCodec) reads.
    public final Object a = new Object();
    public final D3.l_2 c = new D3.l_2();

    // hasMediaSession
    public boolean j() {
        return status != null;
    }

    // isLiveStream (stream type 2)
    public boolean l() {
        return f() != null && f().streamType == 2;
    }

    // isPlayingAd: this client plays no ad breaks.
    public boolean m() {
        return false;
    }

    // getApproximateStreamPosition
    public long c() {
        // Returns the last stored position as is; the Cast framework's approximate position also
        // adds the time played since the last status.
        return status == null ? 0 : status.D;
    }

    // getStreamDuration
    public long i() {
        return f() == null ? 0 : f().streamDuration;
    }

    // isLiveSeekable: a live seekable range is known.
    public boolean G() {
        return status != null && status.R != null;
    }

    // The current queue item.
    public QueueItem e() {
        return status == null || status.currentIndex < 0 || status.currentIndex >= queue.length ? null : queue[status.currentIndex];
    }

    // getMediaInfo
    public com.google.android.gms.cast.MediaInfo f() {
        return status == null ? null : status.mediaInfo;
    }

    public void notifyStatus() {
        for (Callback callback : callbacks) {
            callback.onStatusUpdated();
        }
    }
}
