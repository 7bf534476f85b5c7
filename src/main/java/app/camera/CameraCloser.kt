/*
 * Unbinds the channel, closes and clears the holder's device, drops the session, then reports
 * completion with null.
 */
package app.camera

internal suspend fun CameraController.closeCamera(callback: (Any?) -> Unit) {
    channel?.setSession(null)
    session?.holder?.run {
        device?.close()
        device = null
        close(null)
    }
    session = null

    callback(null)
}
