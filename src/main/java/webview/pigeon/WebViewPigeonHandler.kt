/*
 * Routes calls from several callback interfaces through one class, choosing behaviour by the
 * integer variant fixed at construction. Incoming channel messages reach handle. It unpacks an
 * argument list, calls either a WebChromeClient custom-view callback or a geolocation permission
 * callback, and replies with a wrapped result or a wrapped error. Outgoing replies reach send,
 * which turns a list of code, message and details into a PigeonMessage, or otherwise sends an
 * error built from a channel name chosen by variant. accept applies one view operation to its
 * target, and create and dispatch act on the arguments passed in; variant is the only state the
 * methods share.
 */
package webview.pigeon

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import concurrent.EventConsumer as Applier
import callbacks.ReplyCallback
import channel.ChannelHandler
import channel.Receiver
import messages.PigeonConstants
import messages.PigeonMessage
import outgoing.ChannelSender
import pigeon.ErrorFactory
import proxy.MessageListener
import proxy.ProxyRegistry
import registry.ProxyDefaults
import results.ResultWrapper
import state.Clearable
import views.Restorable
import webview.pigeon.CallContext as NavigatorDelegate
import webview.pigeon.Request as RequestMessage
import webview.pigeon.ViewApi as ViewManipulator

/**
 * Shared implementation of several callback interfaces; [variant] selects
 * what each method does.
 */
class WebViewPigeonHandler(@JvmField val variant: Int) :
    ResultHandler,
    Applier,
    ReleasableCallback,
    MessageListener,
    Receiver,
    ChannelHandler {

    /**
     * extra is ignored; only variant is kept.
     */
    constructor(variant: Int, extra: Any?) : this(variant)
    /**
     * All four arguments are ignored and variant is always 7, so create on such a handler takes a
     * branch that throws ClassCastException.
     */
    constructor(name: String?, first: Int, second: Int, source: Source?) : this(7)
    /**
     * name and extra are dropped; the third argument becomes variant.
     */
    constructor(name: String?, extra: Any?, variant: Int) : this(variant)

    /**
     * Variants 0, 7, 9, 12 and 14 never return: they read view.javaClass and then throw
     * ClassCastException. Every other variant, such as 3 or 6, attaches msg to the view, requires
     * a non-null engine and returns what the external call gives back for a FailureResult with
     * code -6. flag is never read.
     */
    override fun create(view: NavigatorDelegate, msg: RequestMessage, flag: Int): Any? {
        return when (variant) {
            0 -> {
                view.javaClass
                throw ClassCastException()
            }
            3 -> {
                view.attach(msg)
                // If engine is null at this point, !! throws NullPointerException before any
                // FailureResult is built.
                view.engine!!
                com.google.android.gms.internal.auth.g_2.o(FailureResult(-6))
            }
            7 -> {
                view.javaClass
                throw ClassCastException()
            }
            9 -> {
                view.javaClass
                throw ClassCastException()
            }
            12 -> {
                view.javaClass
                throw ClassCastException()
            }
            14 -> {
                view.javaClass
                throw ClassCastException()
            }
            else -> {
                // These are the same steps as variant 3; any variant not listed above, for example
                // 1, ends up here.
                view.attach(msg)
                view.engine!!
                com.google.android.gms.internal.auth.g_2.o(FailureResult(-6))
            }
        }
    }

    /**
     * Both branches call target.update with the same items, so variant makes no difference here
     * and request is not read.
     */
    override fun dispatch(target: ViewManipulator, request: RequestMessage, items: List<*>) {
        when (variant) {
            4 -> {
                target.update(items)
            }
            else -> {
                target.update(items)
            }
        }
    }

    /**
     * Both branches expect message to be a list whose first element is the receiver. A non-list or
     * a wrong element type throws ClassCastException before the try, and reply is then never
     * called.
     */
    override fun handle(message: Any?, reply: ReplyCallback) {
        when (variant) {
            21 -> {
                val args = message as List<Any?>
                val pigeon_instanceArg = args[0] as WebChromeClient.CustomViewCallback
                // Any Throwable from the callback is caught and wrapped, so on this path reply
                // receives either the success wrapper or the error wrapper.
                val wrapped = try {
                    pigeon_instanceArg.onCustomViewHidden()
                    ResultWrapper.wrap(null)
                } catch (exception: Throwable) {
                    ErrorFactory.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            else -> {
                // Variant 21 handles the custom-view callback. Every other variant, such as 0,
                // reads four arguments in order: the callback, the origin String, the allow flag
                // and the retain flag.
                val args = message as List<Any?>
                val pigeon_instanceArg = args[0] as GeolocationPermissions.Callback
                val originArg = args[1] as String
                val allowArg = args[2] as Boolean
                val retainArg = args[3] as Boolean
                val wrapped = try {
                    // The three values are forwarded in the order they arrived. A null origin or
                    // flag fails the non-null casts above and throws outside the try.
                    pigeon_instanceArg.invoke(originArg, allowArg, retainArg)
                    ResultWrapper.wrap(null)
                } catch (exception: Throwable) {
                    ErrorFactory.wrapError(exception)
                }
                reply.reply(wrapped)
            }
        }
    }

    /**
     * This cast runs before the variant check, so a target that is not a ViewManipulator throws
     * ClassCastException whatever the variant is.
     */
    override fun accept(target: Any?) {
        target as ViewManipulator
        when (variant) {
            1 -> {
                target.show()
            }
            2 -> {
                target.hide()
            }
            // prepare runs first and the delegate is restored after it. A delegate that is not
            // Restorable throws ClassCastException only after prepare has already taken effect.
            5 -> {
                target.prepare()
                (target.delegate as Restorable).restore()
            }
            8 -> {
                target.finish()
            }
            10 -> {
                target.close()
            }
            11 -> {
                target.dispose()
            }
            else -> {
                // On the default path, for example variant 0, prepare also runs first, and the
                // delegate must then be Clearable or the cast throws.
                target.prepare()
                (target.delegate as Clearable).clear()
            }
        }
    }

    override fun start() {
        val registry: ProxyRegistry = ProxyDefaults.registry
    }

    /**
     * Every variant has the same shape. A list with more than one element is read as code, message
     * and details and sent as a PigeonMessage. A list with zero or one element sends nothing. Any
     * non-list sends an error created from a channel name that depends on variant. Variants 22 and
     * 28 differ only in skipping the PigeonConstants.SUCCESS reads.
     */
    override fun send(message: Any?) {
        when (variant) {
            18 -> {
                if (message is List<*>) {
                    // Example: listOf("code", "text", null) has size 3, so PigeonMessage("code",
                    // "text", null) is sent. listOf("code") has size 1 and sends nothing.
                    if (message.size > 1) {
                        val code = message[0] as String
                        val msg = message[1] as String
                        // details is the only nullable field. code and msg must be Strings or the
                        // casts above throw.
                        val details = message[2] as String?
                        ChannelSender.send(PigeonMessage(code, msg, details))
                        PigeonConstants.SUCCESS
                    } else {
                        PigeonConstants.SUCCESS
                    }
                } else {
                    // A null message also lands here, because null is not a List.
                    ChannelSender.send(ErrorFactory.create("dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance"))
                    PigeonConstants.SUCCESS
                }
            }
            19 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val msg = message[1] as String
                        val details = message[2] as String?
                        ChannelSender.send(PigeonMessage(code, msg, details))
                        PigeonConstants.SUCCESS
                    } else {
                        PigeonConstants.SUCCESS
                    }
                } else {
                    ChannelSender.send(ErrorFactory.create("dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance"))
                    PigeonConstants.SUCCESS
                }
            }
            20 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val msg = message[1] as String
                        val details = message[2] as String?
                        ChannelSender.send(PigeonMessage(code, msg, details))
                        PigeonConstants.SUCCESS
                    } else {
                        PigeonConstants.SUCCESS
                    }
                } else {
                    ChannelSender.send(ErrorFactory.create("dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance"))
                    PigeonConstants.SUCCESS
                }
            }
            // Lists are treated as in the other variants. A non-list error uses the
            // onDownloadStart channel name rather than a pigeon_newInstance one.
            22 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val msg = message[1] as String
                        val details = message[2] as String?
                        ChannelSender.send(PigeonMessage(code, msg, details))
                    }
                } else {
                    ChannelSender.send(ErrorFactory.create("dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart"))
                }
            }
            23 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val msg = message[1] as String
                        val details = message[2] as String?
                        ChannelSender.send(PigeonMessage(code, msg, details))
                        PigeonConstants.SUCCESS
                    } else {
                        PigeonConstants.SUCCESS
                    }
                } else {
                    ChannelSender.send(ErrorFactory.create("dev.flutter.pigeon.webview_flutter_android.FileChooserParams.pigeon_newInstance"))
                    PigeonConstants.SUCCESS
                }
            }
            24 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val msg = message[1] as String
                        val details = message[2] as String?
                        ChannelSender.send(PigeonMessage(code, msg, details))
                        PigeonConstants.SUCCESS
                    } else {
                        PigeonConstants.SUCCESS
                    }
                } else {
                    ChannelSender.send(ErrorFactory.create("dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance"))
                    PigeonConstants.SUCCESS
                }
            }
            25 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val msg = message[1] as String
                        val details = message[2] as String?
                        ChannelSender.send(PigeonMessage(code, msg, details))
                        PigeonConstants.SUCCESS
                    } else {
                        PigeonConstants.SUCCESS
                    }
                } else {
                    ChannelSender.send(ErrorFactory.create("dev.flutter.pigeon.webview_flutter_android.GeolocationPermissionsCallback.pigeon_newInstance"))
                    PigeonConstants.SUCCESS
                }
            }
            27 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val msg = message[1] as String
                        val details = message[2] as String?
                        ChannelSender.send(PigeonMessage(code, msg, details))
                        PigeonConstants.SUCCESS
                    } else {
                        PigeonConstants.SUCCESS
                    }
                } else {
                    ChannelSender.send(ErrorFactory.create("dev.flutter.pigeon.webview_flutter_android.HttpAuthHandler.pigeon_newInstance"))
                    PigeonConstants.SUCCESS
                }
            }
            // This branch works like variant 22: no SUCCESS reads, and a non-list error uses the
            // postMessage channel name.
            28 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val msg = message[1] as String
                        val details = message[2] as String?
                        ChannelSender.send(PigeonMessage(code, msg, details))
                    }
                } else {
                    ChannelSender.send(ErrorFactory.create("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage"))
                }
            }
            else -> {
                // Any variant not listed above, for example 21 or 26, uses this branch with the
                // PermissionRequest channel name.
                if (message is List<*>) {
                    if (message.size > 1) {
                        val code = message[0] as String
                        val msg = message[1] as String
                        val details = message[2] as String?
                        ChannelSender.send(PigeonMessage(code, msg, details))
                        PigeonConstants.SUCCESS
                    } else {
                        PigeonConstants.SUCCESS
                    }
                } else {
                    ChannelSender.send(ErrorFactory.create("dev.flutter.pigeon.webview_flutter_android.PermissionRequest.pigeon_newInstance"))
                    PigeonConstants.SUCCESS
                }
            }
        }
    }
}
