/*
 * Routes many single-method callback interfaces through one class, where the constructor's kind
 * number picks the branch and target carries the object that branch works on. Each override casts
 * target to the type it needs, so a handler must be built with the kind and target that match the
 * interface it is called through, or a ClassCastException follows. The branches cover camera
 * capture steps (completer hookup, 3A waiting with a timeout, image queueing), player settings and
 * surfaces, codec scoring, download progress, and channel messages that register instances with an
 * instance manager. The handler's own fields are read-only, so any mutable state lives in the
 * targets.
 */
package app.webview

import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.view.View
import android.webkit.WebStorage
import async.FutureResult as PendingValue
import async.ReadyValues
import binding.BindingTarget
import camera.CaptureSubmitter
import camera.ImageAvailableListener
import camera.ImageSource
import channels.IncomingMessageHandler
import channels.ReplyCallback
import codecs.CodecDetails
import codecs.CodecScorer
import codecs.MimeResolver
import concurrent.Completer
import concurrent.FutureResolver
import config.BindingConfig
import download.DownloadRunner
import util.Applier as AsyncTransform
import futures.CompletedFutures
import futures.TimeoutResolver
import futureutil.FutureFactory
import java.util.concurrent.TimeUnit
import lists.ListHelpers
import log.Logger
import media.CommandResult
import media.TrackFormat
import media.TrackSettings
import messaging.ResponseSink
import pigeon.PigeonUtils
import pigeonref.ReferenceHandle
import playback.PlayerImpl
import progress.ProgressListener
import results.ResultHelpers
import session.ControllerCall
import session.ControllerCallbacks
import webview.pigeon.Request as ControllerRecord
import webview.pigeon.ResultHandler as ControllerTask
import session.PlayerTask
import webview.pigeon.ViewApi as PlayerWrapper
import webview.pigeon.FailureResult as ResultFactory
import webview.pigeon.CallContext as SessionImpl
import session.SessionStub
import tasks.ResultFilter
import tasks.Task
import util.Numbers
import concurrent.EventConsumer as ValueConsumer
import views.ViewPredicate
import webviewapi.ApiError
import webviewapi.HandlerProxyApi
import webviewapi.NamedProxyInstance
import webviewapi.ProxyApi
import webviewapi.ProxyInstance

/**
 * Shared implementation of several single-method callbacks. [kind] selects the
 * behaviour where a method has more than one, and [target] holds the captured value.
 */
class WebViewCallbackHandler(val kind: Int, val target: Any?) : FutureResolver, AsyncTransform, ImageAvailableListener,
    CodecScorer, ControllerTask, ValueConsumer, ControllerCall, PlayerTask, ProgressListener, ReplyCallback,
    IncomingMessageHandler, ViewPredicate {

    /**
     * Uses kind 21 with the binding as target; config is accepted but not stored.
     */
    constructor(binding: BindingTarget, @Suppress("UNUSED_PARAMETER") config: BindingConfig) : this(21, binding)

    /**
     * Uses kind 2, which attachCompleter treats as a still-capture submission through the given
     * submitter; the flow argument is not stored.
     */
    constructor(@Suppress("UNUSED_PARAMETER") flow: StillCaptureFlow, submitter: CaptureSubmitter) : this(2, submitter)

    /**
     * Expects target to be an array of classes and returns true as soon as the view is an instance
     * of any of them, so an empty array always gives false.
     */
    override fun matches(view: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        val classes = target as Array<Class<*>>
        for (type in classes) {
            if (type.isInstance(view)) {
                return true
            }
        }
        return false
    }

    override fun accept(value: Any?) {
        val player = value as PlayerWrapper
        // Kind 8 applies track settings; any other kind treats target as a Surface and checks the
        // player's thread before setting it.
        when (kind) {
            8 -> player.applySettings(target as TrackSettings)
            else -> {
                val surface = target as Surface
                player.verifyThread()
                (player.player as PlayerImpl).setVideoSurface(surface)
            }
        }
    }

    /**
     * Null or false input gives the already-completed NONE future. True input registers a waiter
     * on the callback hub and returns a future bounded by the flow's timeout.
     */
    override fun apply(input: Any?): PendingValue {
        val enabled = input as Boolean?
        val flow = target as StillCaptureFlow
        // Comparing with true makes a null input take the same path as false.
        return if (true == enabled) {
            val timeoutNanos = flow.timeoutNanos
            val filter = ResultFilter(15)
            // The conversion truncates, so 1_500_000_000 ns becomes 1500 ms and 999_999 ns becomes
            // 0 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val waiter = ResultWaiter(filter)
            val hub = flow.callbackHub
            hub.addListener(waiter)
            val removeTask = Task(hub, 19, waiter)
            val future = waiter.future
            // The hub task is attached to the underlying delegate and runs on the hub's executor
            // once the waiter's future completes.
            future.delegate.addListener(removeTask, hub.executor)
            FutureFactory.create(TimeoutResolver(future, flow.scheduler, timeoutMillis, 1))
        } else {
            CompletedFutures.NONE
        }
    }

    /**
     * Returns 1 only when the codec's MIME type equals the format's own type or its alternative,
     * and the codec supports the format and is usable; otherwise 0, so a matching type with an
     * unsupported format still scores 0.
     */
    override fun score(item: Any?): Int {
        val details = item as CodecDetails
        val format = target as TrackFormat
        val formatMimeType = format.mimeType
        val mimeType = details.mimeType
        return if ((mimeType == formatMimeType || mimeType == MimeResolver.alternativeMimeType(format)) &&
            details.isFormatSupported(format, false) && details.isCodecUsable(format)
        ) 1 else 0
    }

    /**
     * The player task runs and a result built from code 0 is sent for this sequence only while the
     * session is not released; EMPTY is returned in both cases, so a released session gets no
     * result.
     */
    override fun execute(session: SessionImpl, controller: ControllerRecord, sequence: Int): Any? {
        if (!session.isReleased()) {
            val player = session.player
            (target as PlayerTask).applyTo(player, controller)
            SessionStub.sendResult(session, controller, sequence, ResultFactory(0))
        }
        return ReadyValues.EMPTY
    }

    /**
     * acquireLatestImage may return null, which is skipped; an IllegalStateException is logged at
     * debug level and not rethrown.
     */
    override fun onImageAvailable(source: ImageSource) {
        val controller = target as ZeroShutterLagController
        try {
            val latestImage = source.acquireLatestImage()
            if (latestImage != null) {
                controller.imageQueue.enqueue(latestImage)
            }
        } catch (e: IllegalStateException) {
            Logger.debug("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
        }
    }

    /**
     * Passes the player to the target consumer and ignores the controller, so execute leads here
     * and then to accept.
     */
    override fun applyTo(player: PlayerWrapper, controller: ControllerRecord) {
        (target as ValueConsumer).accept(player)
    }

    /**
     * Hands the completer to the work chosen by kind and returns a label string for that step.
     */
    override fun attachCompleter(completer: Completer): Any? {
        return when (kind) {
            0 -> {
                val task = target as AePreCaptureTask
                task.camera.exposure.triggerPrecapture(completer)
                // The flag is set right after the trigger call, while the completer is left for
                // the exposure code to complete.
                task.state.precaptureTriggered = true
                "AePreCapture"
            }
            1 -> {
                (target as PostCaptureTask).camera.postCapture.run()
                // Post-capture runs synchronously, so the completer is completed with null
                // immediately afterwards.
                completer.set(null)
                "invokePostCaptureFuture"
            }
            2 -> {
                val callback = CaptureCallbackAdapter(0, completer)
                (target as CaptureSubmitter).submit(callback)
                "submitStillCapture"
            }
            // Stores the completer on the same waiter type that apply registers on the hub.
            4 -> {
                (target as ResultWaiter).completer = completer
                "waitFor3AResult"
            }
            else -> {
                val completion = target as RequestCompletion
                completion.completer = completer
                "RequestCompleteListener[$completion]"
            }
        }
    }

    /**
     * Reports progress only when the runner has a listener.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        val runner = target as DownloadRunner
        if (runner.progressListener != null) {
            // A length of -1 or 0 reports -1.0 as the percentage instead of dividing by it.
            val percent = if (requestLength != -1L && requestLength != 0L) {
                Numbers.percent(bytesCached, requestLength)
            } else {
                -1.0f
            }
            val listener = runner.progressListener!!
            listener.reportProgress(requestLength, bytesCached, percent)
        }
    }

    /**
     * A list reply with more than one element is read as code, message and details and logged as a
     * failure; a non-list reply, including null, is logged as a connection error; lists of zero or
     * one element log nothing.
     */
    override fun onReply(reply: Any?) {
        val identifier = (target as ReferenceHandle).identifier
        if (reply is List<*>) {
            if (reply.size > 1) {
                val code = reply[0] as String
                val message = reply[1] as String
                val details = reply[2] as String?
                ResultHelpers.failure(ApiError(code, message, details))
                Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
            }
        } else {
            ResultHelpers.failure(
                PigeonUtils.createConnectionError("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference")
            )
            Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
        }
    }

    /**
     * Registers an instance under the identifier in the message's first element and always sends
     * exactly one reply: a list holding null on success or the wrapped error for any Throwable.
     */
    override fun onMessage(message: Any?, sink: ResponseSink) {
        when (kind) {
            15 -> {
                val api = target as HandlerProxyApi
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    api.registrar.instanceManager.add(identifier, ProxyInstance(api))
                    ListHelpers.listOfValue(null)
                } catch (e: Throwable) {
                    PigeonUtils.wrapError(e)
                }
                sink.send(wrapped)
            }
            // Kind 16 also reads a name from the second element and registers it with the API.
            16 -> {
                val api = target as ProxyApi
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val name = args[1] as String
                val wrapped = try {
                    api.registrar.instanceManager.add(identifier, NamedProxyInstance(name, api))
                    ListHelpers.listOfValue(null)
                } catch (e: Throwable) {
                    PigeonUtils.wrapError(e)
                }
                sink.send(wrapped)
            }
            else -> {
                // Other kinds register the shared WebStorage instance.
                val api = target as ProxyApi
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    api.registrar.instanceManager.add(identifier, WebStorage.getInstance())
                    ListHelpers.listOfValue(null)
                } catch (e: Throwable) {
                    PigeonUtils.wrapError(e)
                }
                sink.send(wrapped)
            }
        }
    }

    /**
     * Forwards the stored command result with the given sequence; a RemoteException from the
     * callbacks propagates to the caller.
     */
    @Throws(RemoteException::class)
    override fun dispatch(callbacks: ControllerCallbacks, sequence: Int) {
        callbacks.onResult(sequence, target as CommandResult)
    }
}
