/*
 * Holds one stream handler's state. Its mixer keeps the current camera session, the audio recorder
 * and the registered RTMP streams, and its preview holder pairs a producer texture with a surface
 * target that can be released.
 */
package app.camera

import android.graphics.SurfaceTexture
import android.view.Surface
import app.stream.RtmpStream
import capture.AudioRecorder
import capture.CameraSession
import java.util.Timer

/** The stream handler: the mixer (channel) with its camera and audio sources, and the RTMP stream. */
class CameraController(val plugin: StreamPlugin) {
    /**
     * Created along with the controller, so create can register the new stream on it at once.
     */
    var channel: MediaMixer? = MediaMixer()
    var session: CameraSession? = null
    var recorder: AudioRecorder? = null
    var stream: RtmpStream? = null
    var surfaceHolder: PreviewHolder? = null
    var timer: Timer? = null
    var isRunning = false
}

/** Mixes the attached camera and audio sources into the registered streams. */
class MediaMixer {
    var video: CameraSession? = null
    var audio: AudioRecorder? = null
    val outputs = ArrayList<RtmpStream>()

    fun setSession(session: CameraSession?) {
        video = session
    }

    fun setRecorder(recorder: AudioRecorder?) {
        audio = recorder
    }

    fun addStream(stream: RtmpStream) {
        // Adding the same stream twice keeps only one entry.
        if (stream !in outputs) outputs.add(stream)
    }

    fun removeStream(stream: RtmpStream) {
        outputs.remove(stream)
    }

    /**
     * Only drops the references; the sources and streams are not stopped here.
     */
    fun close() {
        video = null
        audio = null
        outputs.clear()
    }
}

/** The preview: a producer texture and the surface drawn into it. */
class PreviewHolder {
    val lock = Any()
    var producer: SurfaceTexture? = null
    private val target = PreviewTarget()

    fun surfaceTarget(): PreviewTarget = target
}

class PreviewTarget {
    var surface: Surface? = null

    /**
     * The error is not used; releasing and clearing the surface makes a second call do nothing.
     */
    fun close(error: Throwable?) {
        surface?.release()
        surface = null
    }
}
