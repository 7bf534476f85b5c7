/*
 * Swaps the audio recorder: the old one is detached and released, and a new one is created and
 * attached only when options are non-null.
 */
package app.camera

import capture.AudioRecorder

internal suspend fun CameraController.initializeCamera(
    options: Map<*, *>?,
    callback: (Any?) -> Unit,
) {
    channel?.setRecorder(null)
    recorder?.release()
    recorder = null

    if (options != null) {
        val context = plugin.get().context
        val recorder = AudioRecorder(context)
        this.recorder = recorder
        channel?.setRecorder(recorder)
    }

    callback(null)
}
