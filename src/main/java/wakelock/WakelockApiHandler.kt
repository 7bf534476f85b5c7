/*
 * Serves the wake-lock calls for WakelockPlugin, which registers one handler for toggle with
 * variant 0 and one for isEnabled with variant 1. Each path builds either a wrapped result or a
 * wrapped caught Throwable and passes it to reply.
 */
package wakelock

import android.view.WindowManager
import callbacks.ReplyCallback
import channel.ChannelHandler
import errors.MissingActivityException
import com.example.videoapp.MainActivity
import replies.ErrorWrapper
import results.ResultWrapper

/**
 * variant selects the operation: 0 forwards a toggle message to api, and any other value reports
 * whether the host activity's window keeps the screen on.
 */
class WakelockApiHandler(@JvmField val api: WakelockPlugin, @JvmField val variant: Int) : ChannelHandler {
    override fun handle(
        message: Any?,
        reply: ReplyCallback
    ) {
        when (this.variant) {
            0 -> {
                // These casts run outside the try, so a message that is not a list headed by a
                // ToggleMessage throws here and no reply is sent.
                val args = message as List<Any?>
                val pigeon_instanceArg = args[0] as ToggleMessage
                val wrapped = try {
                    // With no attached activity, toggle throws MissingActivityException, which
                    // becomes an error reply.
                    api.toggle(pigeon_instanceArg)
                    // A successful toggle answers with a wrapped null.
                    ResultWrapper.wrap(null)
                } catch (exception: Throwable) {
                    ErrorWrapper.wrap(exception)
                }
                reply.reply(wrapped)
            }

            else -> {
                // Besides the cases noted below, an activity that is not a MainActivity fails the
                // cast and is caught the same way.
                val wrapped = try {
                    // activityHolder must be set, or !! throws. A null activity raises
                    // MissingActivityException. Both failures are caught below and become an error
                    // reply.
                    val activity = api.activityHolder!!.activity as MainActivity?
                        ?: throw MissingActivityException()
                    // Nonzero after masking means FLAG_KEEP_SCREEN_ON is currently set on the
                    // window.
                    val keepsScreenOn = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
                    // Example: flags 0x81 masked with FLAG_KEEP_SCREEN_ON (0x80) give 0x80, so
                    // true; flags 0x01 give 0, so false.
                    ResultWrapper.wrap(EnabledMessage(keepsScreenOn))
                } catch (exception: Throwable) {
                    ErrorWrapper.wrap(exception)
                }
                reply.reply(wrapped)
            }
        }
    }
}
