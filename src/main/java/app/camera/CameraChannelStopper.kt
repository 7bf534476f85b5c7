/*
 * Detaches the channel from any camera session and leaves all other controller state alone.
 */
package app.camera

internal suspend fun CameraController.stopCameraChannel() {
    channel?.setSession(null)
}
