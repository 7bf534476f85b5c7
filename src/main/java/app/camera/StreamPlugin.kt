/*
 * Routes rtmp_stream calls to per-handler CameraController instances, each with its own coroutine
 * scope. create allocates an increasing id, and every other call looks up both maps by its id
 * argument and runs the operation in that handler's scope. sessions is keyed by the scope's hash
 * code and scopes by its id, and the two agree because hashCode returns the id. The engine must
 * attach before any call, and activity attach registers the observer that stops and resets the
 * handlers' cameras.
 */
package app.camera

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.stream.RtmpStream
import app.stream.RtmpConnection
import capture.CameraHolder
import capture.CameraSession
import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The RTMP streaming plugin's entry class. On the "rtmp_stream" method channel Dart creates stream
 * handlers ("create" answers the new handler's id) and calls their operations with {"id": id, ...};
 * the handlers stop their camera channel when the activity pauses and reset their state when it resumes.
 */
class StreamPlugin : FlutterPlugin, ActivityAware, DefaultLifecycleObserver, MethodChannel.MethodCallHandler {
    class Binding(val context: Context)

    /** A handler's scope; its hash code is the handler's id. */
    class HandlerScope(val id: Int) : CoroutineScope {
        /**
         * SupervisorJob keeps one failed operation from cancelling the handler's other work;
         * Unconfined starts each launch on the caller's thread, where it runs until it first
         * suspends.
         */
        override val coroutineContext = SupervisorJob() + Dispatchers.Unconfined

        override fun hashCode() = id
    }

    /** The live handlers by their scope's hash code. */
    val sessions = HashMap<Int, CameraController>()
    private val scopes = HashMap<Int, HandlerScope>()
    private var binding: Binding? = null
    private var channel: MethodChannel? = null
    private var lifecycle: Lifecycle? = null
    /**
     * Ids start at 1 and are never reused during the plugin's life.
     */
    private var lastId = 0

    /**
     * Throws when it is called before the engine has attached.
     */
    fun get(): Binding = binding!!

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        this.binding = Binding(binding.applicationContext)
        channel = MethodChannel(binding.binaryMessenger, "rtmp_stream").also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "create") {
            val scope = HandlerScope(++lastId)
            val controller = CameraController(this)
            val stream = RtmpStream(RtmpConnection())
            controller.stream = stream
            controller.channel?.addStream(stream)
            sessions[scope.hashCode()] = controller
            scopes[scope.id] = scope
            result.success(scope.id)
            return
        }
        // A missing or non-Int id becomes null, which matches no handler and gets NOT_FOUND.
        val id = call.argument("id") as? Int
        val controller = sessions[id]
        val scope = scopes[id]
        if (controller == null || scope == null) {
            result.error("NOT_FOUND", "No stream handler $id", null)
            return
        }
        // Operations answer through reply, which only sends success results.
        val reply: (Any?) -> Unit = { result.success(it) }
        scope.launch {
            when (call.method) {
                "initializeCamera" -> controller.initializeCamera(call.argument("options") as Map<*, *>?, reply)
                "releaseCameraSession" -> {
                    // The camera source (a stand-in holder); kept so a resume can attach it again.
                    val session = CameraSession(CameraHolder())
                    controller.session = session
                    controller.releaseCameraSession(session, reply)
                }
                "closeCamera" -> controller.closeCamera(reply)
                "disposeCamera" -> {
                    // Removing the scope first makes later calls with this id answer NOT_FOUND,
                    // and the scope is cancelled only after disposeCamera has been called.
                    scopes.remove(scope.id)
                    controller.disposeCamera(scope, reply)
                    scope.cancel()
                }
                else -> result.notImplemented()
            }
        }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // Flutter's embedding exposes the activity lifecycle through HiddenLifecycleReference, so
        // it is unwrapped here.
        lifecycle = (binding.lifecycle as HiddenLifecycleReference).lifecycle
        lifecycle?.addObserver(this)
    }

    override fun onDetachedFromActivity() {
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    /**
     * A configuration change detaches and then reattaches the observer, so it follows the new
     * activity.
     */
    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onPause(owner: LifecycleOwner) {
        for ((id, controller) in sessions) {
            // Handlers whose scope has already been removed are skipped, and each stop runs in its
            // own handler's scope.
            scopes[id]?.launch { controller.stopCameraChannel() }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        for ((id, controller) in sessions) {
            scopes[id]?.launch { controller.resetCameraState() }
        }
    }
}
