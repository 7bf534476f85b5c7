/*
 * Serves one API operation per instance, chosen by opcode: 0 handleDownload, 1 stopDownload, 2
 * removeDownload, 3 resumeDownloads, 4 setRequirements, 5 getManifestUrl, and any other value
 * checkStatus. Each branch unpacks positional arguments from the message list and calls the
 * plugin. It replies with a one-element list holding the result, or null when there is none. If
 * the call throws, it replies with ErrorFactory.wrapError of the throwable.
 */
package download

import errors.ErrorFactory
import reply.ReplyAdapter
import io.flutter.plugin.common.MessageHandler
import io.flutter.plugin.common.Reply

class PluginMethodHandler(
    private val plugin: HlsDownloaderPlugin,
    private val opcode: Int,
) : MessageHandler<Any?> {

    override fun onMessage(message: Any?, callback: Reply<Any?>) {
        when (opcode) {
            0 -> {
                // The argument casts run before the try, so a message of the wrong shape throws
                // out of onMessage and no reply is sent.
                val args = message as List<Any?>
                val request = args[0] as HlsDownloadRequest
                var result: Any? = null
                try {
                    plugin.handleDownload(request)
                    // Success here only means DownloadHelper preparation has started.
                    result = listOf(null)
                } catch (throwable: Throwable) {
                    result = ErrorFactory.wrapError(throwable)
                }

                callback.reply(result)
            }
            1 -> {
                val args = message as List<Any?>
                val contentId = args[0] as String
                var result: Any? = null
                try {
                    plugin.stopDownload(contentId)
                    result = listOf(null)
                } catch (throwable: Throwable) {
                    result = ErrorFactory.wrapError(throwable)
                }

                callback.reply(result)
            }
            2 -> {
                val args = message as List<Any?>
                val contentId = args[0] as String
                var result: Any? = null
                try {
                    plugin.removeDownload(contentId)
                    result = listOf(null)
                } catch (throwable: Throwable) {
                    result = ErrorFactory.wrapError(throwable)
                }

                callback.reply(result)
            }
            3 -> {
                var result: Any? = null
                try {
                    plugin.resumeDownloads()
                    result = listOf(null)
                } catch (throwable: Throwable) {
                    result = ErrorFactory.wrapError(throwable)
                }

                callback.reply(result)
            }
            4 -> {
                val args = message as List<Any?>
                val unmeteredOnly = args[0] as Boolean
                var result: Any? = null
                try {
                    plugin.setRequirements(unmeteredOnly)
                    result = listOf(null)
                } catch (throwable: Throwable) {
                    result = ErrorFactory.wrapError(throwable)
                }

                callback.reply(result)
            }
            5 -> {
                val args = message as List<Any?>
                val contentId = args[0] as String
                var result: Any? = null
                try {
                    // A missing manager or unknown id replies listOf(null), the same shape as a
                    // success that has no value.
                    result = listOf(plugin.getManifestUrl(contentId))
                } catch (throwable: Throwable) {
                    result = ErrorFactory.wrapError(throwable)
                }

                callback.reply(result)
            }
            else -> {
                val args = message as List<Any?>
                val contentId = args[0] as String
                // The reply is passed to checkStatus wrapped in ReplyAdapter instead of being
                // answered here. This branch has no try, so an exception from checkStatus
                // propagates instead of being wrapped.
                val wrappedCallback = ReplyAdapter(callback, 1)
                plugin.checkStatus(contentId, wrappedCallback)
                return
            }
        }
    }
}
