/*
 * Reattaches any current session to the channel and marks the controller as not running.
 */
package app.camera

internal suspend fun CameraController.resetCameraState() {
    session?.let { channel?.setSession(it) }
    isRunning = false
}
