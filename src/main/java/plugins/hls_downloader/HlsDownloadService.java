/*
 * Reads the action of each start intent and forwards it to the app-wide DownloadManager from
 * DownloadProvider. The extras content_id, download_request, stop_reason and requirements carry
 * each action's arguments, and the action names follow Media3's download service prefix. The
 * service cannot be bound and asks not to be restarted after being killed.
 */
package plugins.hls_downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.scheduler.Requirements;

import download.DownloadProvider;

/**
 * The download service: hands the download actions it is started with to the shared download
 * manager.
 */
public final class HlsDownloadService extends Service {
    private static final String PREFIX = "androidx.media3.exoplayer.downloadService.action.";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadManager manager = DownloadProvider.getDownloadManager(this);
        // A null intent, or one without an action, changes nothing and still returns the same
        // start mode.
        String action = intent == null ? null : intent.getAction();
        if (action != null) {
            // Read for every action, though only the remove and stop-reason cases use it.
            String contentId = intent.getStringExtra("content_id");
            switch (action) {
                case PREFIX + "ADD_DOWNLOAD":
                    manager.addDownload((DownloadRequest) intent.getParcelableExtra("download_request"));
                    break;
                case PREFIX + "REMOVE_DOWNLOAD":
                    manager.removeDownload(contentId);
                    break;
                case PREFIX + "SET_STOP_REASON":
                    // A missing stop_reason extra means 0.
                    manager.setStopReason(contentId, intent.getIntExtra("stop_reason", 0));
                    break;
                case PREFIX + "SET_REQUIREMENTS":
                    manager.setRequirements((Requirements) intent.getSerializableExtra("requirements"));
                    break;
                case PREFIX + "RESUME_DOWNLOADS":
                    manager.resumeDownloads();
                    break;
                default:
                    break;
            }
        }
        // START_NOT_STICKY: if the process is killed, Android does not restart the service to
        // redeliver.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface, so clients reach the service only through start intents.
        return null;
    }
}
