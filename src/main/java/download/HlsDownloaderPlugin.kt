/*
 * Turns Flutter calls into Intents sent to HlsDownloadService with Media3 download-service
 * actions, using the application context stored when the engine attaches. handleDownload and
 * checkStatus convert a URL with SourceSpec.c and start an asynchronous DownloadHelper
 * preparation. startDownload takes a prepared helper, picks stream keys from its track groups and
 * queues the request. The activity lifecycle is observed only so that a resume refused in the
 * background is retried on the next onResume.
 */
package download

import common.SourceSpec
import android.app.BackgroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.y_2
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.scheduler.Requirements
import events.PluginEventHandler
import format.StreamKeyFormatter
import g1.q_2
import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference
import java.util.concurrent.CopyOnWriteArraySet
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventSinkImplementation
import plugins.hls_downloader.HlsDownloadService
import reply.ReplyAdapter
import status.StatusCallback
import tracking.DownloadTracker

/**
 * Flutter plugin for downloading HLS content using Media3 ExoPlayer.
 * Handles offline HLS content downloads and status notifications.
 */
class HlsDownloaderPlugin : FlutterPlugin,
    HlsDownloaderApi, DefaultLifecycleObserver, ActivityAware {
    /**
     * Nothing in this class assigns it except clearing it on engine detach; while it is null,
     * sendStatusEvent sends nothing.
     */
    var eventSink: EventSinkImplementation? = null
    /**
     * Every service Intent and manager lookup uses this, so calling any operation before
     * onAttachedToEngine throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Stays uninitialized when DownloadProvider returns no manager at attach, which is why
     * onDetachedFromEngine checks isInitialized first.
     */
    private lateinit var downloadTracker: DownloadTracker
    private var lifecycle: Lifecycle? = null
    /**
     * Set only when resumeDownloads was refused as a background start; cleared once a start goes
     * through.
     */
    private var backgroundStartBlocked = false
    /**
     * Held in a field so that onDetachedFromEngine can remove the same instance that attach added.
     */
    private val noOpDownloadListener = NoOpDownloadListener()

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        Log.wtf("HlsDownloader", "Attached to engine")

        val eventChannel = y_2(
            flutterPluginBinding.binaryMessenger,
            "flutter.io/hls_downloader/events"
        )
        eventChannel.T(PluginEventHandler(16, this))
        // Detach calls setUp with null on the same messenger to unregister this instance.
        HlsDownloaderApi.setUp(flutterPluginBinding.binaryMessenger, this)

        // With no manager, neither the tracker nor the listeners are set up; getManifestUrl and
        // setRequirements reach the manager through null-safe calls instead.
        val downloadManager = DownloadProvider.getDownloadManager(context)
        if (downloadManager != null) {
            downloadTracker = DownloadTracker(context, downloadManager)
            (downloadTracker.listeners as CopyOnWriteArraySet<Any?>).add(DownloadStateNotifier(this))
        }

        // Register a no-op listener with the download manager.
        if (downloadManager != null) {
            downloadManager.listeners.add(noOpDownloadListener)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        eventSink = null
        HlsDownloaderApi.setUp(binding.binaryMessenger, null)
        // The tracker exists only when attach found a download manager.
        if (::downloadTracker.isInitialized) {
            // Only the tracker's downloadListener and the no-op listener are removed from the
            // manager; the DownloadStateNotifier was added to the tracker's own listener set, not
            // the manager's.
            downloadTracker.downloadManager.listeners.remove(downloadTracker.downloadListener)
            downloadTracker.downloadManager.listeners.remove(noOpDownloadListener)
        }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // The cast throws ClassCastException if the binding's lifecycle is not a
        // HiddenLifecycleReference.
        binding.lifecycle.let { lifecycleRef ->
            lifecycle = (lifecycleRef as HiddenLifecycleReference).lifecycle
        }
        lifecycle!!.addObserver(this)
    }

    override fun onDetachedFromActivity() {
        lifecycle?.removeObserver(this)
    }

    /**
     * The observer stays on the old lifecycle until onReattachedToActivityForConfigChanges removes
     * it.
     */
    override fun onDetachedFromActivityForConfigChanges() {}

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Removing first keeps this observer from staying registered on the previous lifecycle as
        // well as the new one.
        lifecycle?.removeObserver(this)
        binding.lifecycle.let { lifecycleRef ->
            lifecycle = (lifecycleRef as HiddenLifecycleReference).lifecycle
        }
        lifecycle!!.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Normal resumes start no service; only a resume that was earlier refused as a background
        // start is retried.
        if (backgroundStartBlocked) {
            resumeDownloads()
        }
    }

    /**
     * Example: on API 31 and later, a BackgroundServiceStartNotAllowedException sets
     * backgroundStartBlocked and the next onResume calls this again. On API 26 to 30 this happens
     * only for an IllegalStateException whose message contains "background". Any other exception
     * is swallowed and leaves the flag unchanged.
     */
    fun resumeDownloads() {
        try {
            context.startService(
                Intent(context, HlsDownloadService::class.java)
                    .setAction("androidx.media3.exoplayer.downloadService.action.RESUME_DOWNLOADS")
                    .putExtra("foreground", false)
            )
            backgroundStartBlocked = false
        } catch (e: Exception) {
            val isBlocked =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is BackgroundServiceStartNotAllowedException) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && e is IllegalStateException && e.message?.contains("background") == true)
            if (isBlocked) {
                backgroundStartBlocked = true
            }
        }
    }

    /**
     * Prepares a download helper for the requested HLS content.
     */
    fun handleDownload(
        request: HlsDownloadRequest
    ) {
        // Preparation is asynchronous, so this returns before any tracks are known, and the
        // caller's success reply means only that preparation started.
        SourceSpec.c(request.url).let { mediaItem ->
            val downloadHelper = DownloadHelper.forMediaItem(
                mediaItem,
                j1.j(context),
                q_2(0)
            )
            downloadHelper.prepare(
                y_2(
                    27,
                    downloadHelper,
                    this,
                    request
                )
            )
        }
    }

    /**
     * Queues a prepared download with the service: the variants of the requested resolution, or
     * every variant when none is given.
     */
    fun startDownload(helper: DownloadHelper, request: HlsDownloadRequest) {
        // Each track in every period and group becomes a key of (period, group index, track index)
        // when its group's c is 2. If a resolution was requested, its u and v must also equal
        // width and height. Example: a request for 1280x720 keeps only tracks with u 1280 and v
        // 720.
        val streamKeys = ArrayList<a1.d0_2>()
        val wanted = request.resolution
        helper.trackGroupArrays.forEachIndexed { period, groups ->
            for (groupIndex in 0 until groups.a) {
                val group = groups.a(groupIndex)
                for (trackIndex in 0 until group.a) {
                    val format = group.d[trackIndex]
                    // u and v are widened with toLong for the comparison with the requested width
                    // and height.
                    if (group.c == 2 && (wanted == null || (format.u.toLong() == wanted.width && format.v.toLong() == wanted.height))) {
                        streamKeys.add(a1.d0_2(period, groupIndex, trackIndex))
                    }
                }
            }
        }
        val downloadRequest = helper.getDownloadRequest(request.id, streamKeys)
        // The helper is released right after the request is built, so it must not be used again;
        // only the DownloadRequest travels on, in the download_request extra.
        helper.release()
        context.startService(
            Intent(context, HlsDownloadService::class.java)
                .setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD")
                .putExtra("foreground", false)
                .putExtra("download_request", downloadRequest)
        )
    }

    /**
     * Stops a download by its content ID and removes it.
     */
    fun stopDownload(id: String): Unit =
        context.startService(
            Intent(context, HlsDownloadService::class.java)
                .setAction("androidx.media3.exoplayer.downloadService.action.SET_STOP_REASON")
                .putExtra("foreground", false)
                .putExtra("content_id", id)
                .putExtra(
                    "stop_reason",
                    1
                )
        ).run {
            // Runs after the stop-reason Intent has been sent, so SET_STOP_REASON with reason 1
            // precedes REMOVE_DOWNLOAD for the same id. The block's Unit is the function's result.
            removeDownload(id)
        }

    /**
     * Removes a download from the downloads collection.
     */
    fun removeDownload(id: String) {
        context.startService(
            Intent(context, HlsDownloadService::class.java)
                .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
                .putExtra("foreground", false)
                .putExtra("content_id", id)
        )
    }

    /**
     * Sets download network requirements (e.g., unmetered network only).
     */
    fun setRequirements(unmeteredOnly: Boolean) {
        val networkType =
            if (unmeteredOnly) 3 else 1
        val requirements = Requirements(networkType)
        context.startService(
            Intent(context, HlsDownloadService::class.java)
                .setAction("androidx.media3.exoplayer.downloadService.action.SET_REQUIREMENTS")
                .putExtra("foreground", false)
                .putExtra("requirements", requirements)
        )
        // The same Requirements are applied directly to the manager as well as sent in the
        // SET_REQUIREMENTS Intent; with no manager, only the Intent is sent.
        DownloadProvider.getDownloadManager(context)?.setRequirements(requirements)
    }

    /**
     * Gets the cache key of a download by its content ID.
     */
    fun getManifestUrl(id: String): String? =
        DownloadProvider
            .getDownloadManager(context)
            ?.downloadIndex?.getDownload(id)?.let { buildCacheKey(it.request) }

    /**
     * Sends a status event to the event sink.
     */
    fun sendStatusEvent(
        id: String,
        status: DownloadStatus,
        payload: Map<String, Any?> = emptyMap()
    ) {
        // The payload is merged after status, so a payload key named status replaces it. Example:
        // payload {progress: 50} gives {id: id, payload: {status: status.value, progress: 50}}.
        eventSink?.success(
            mapOf(
                Pair("id", id),
                Pair(
                    "payload",
                    mapOf(
                        Pair(
                            "status",
                            status.value
                        )
                    ) + payload
                )
            )
        )
    }

    /**
     * Checks the current download status of an HLS content.
     */
    fun checkStatus(
        url: String,
        callback: ReplyAdapter
    ) {
        // Same preparation as handleDownload, but null takes the place of j1.j(context). The reply
        // is handed to StatusCallback and is not answered in this method.
        SourceSpec.c(url).let { mediaItem ->
            DownloadHelper.forMediaItem(
                mediaItem,
                null,
                q_2(0)
            ).prepare(
                StatusCallback(
                    27,
                    this,
                    mediaItem,
                    callback
                )
            )
        }
    }

    /**
     * With uri "a.m3u8" and two stream keys, the result is "a.m3u8#k1;k2", each key formatted by
     * StreamKeyFormatter. With no keys there is no '#'.
     */
    companion object {
        /**
         * Builds a cache key for a download request.
         *
         * Format: "uri#streamKeys" or just "uri" if no keys
         */
        @JvmStatic
        fun buildCacheKey(request: DownloadRequest): String =
            if (request.streamKeys.isNotEmpty()) {
                "${request.uri}#${
                    request.streamKeys.joinToString(
                        ";",
                        transform = StreamKeyFormatter(3)
                    )
                }"
            } else request.uri.toString()
    }
}
