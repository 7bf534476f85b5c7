/*
 * Clears the channel's session binding before attaching the given session, then reports
 * completion.
 */
package app.camera

import capture.CameraSession

internal suspend fun CameraController.releaseCameraSession(session: CameraSession, callback: (Any?) -> Unit) {
    channel?.setSession(null)
    channel?.setSession(session)

    callback(null)
}
