/*
 * Tears down every controller resource: it unbinds the channel, releases the surface producer,
 * timer, recorder and stream, unregisters this scope's session, then reports completion.
 */
package app.camera

import kotlinx.coroutines.CoroutineScope

internal suspend fun CameraController.disposeCamera(scope: CoroutineScope, callback: (Any?) -> Unit) {
    channel?.setSession(null)
    channel?.setRecorder(null)
    stream?.let { channel?.removeStream(it) }
    surfaceHolder?.run {
        // The lock covers both closing the surface target and releasing the producer.
        synchronized(lock) {
            surfaceTarget().close(null)
            producer?.release()
            producer = null
        }
    }
    channel?.close()
    stream?.dispose()
    channel?.close()
    channel = null
    timer?.cancel()
    timer = null

    session = null
    recorder?.release()
    recorder = null

    stream?.dispose()
    stream = null

    plugin.sessions.remove(scope.hashCode())

    callback(null)
}
