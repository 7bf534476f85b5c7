/*
 * Extends Flutter's StandardMessageCodec with two tagged types: HlsContentResolution under tag 128
 * and HlsDownloadRequest under tag 129. Each is written as a list of its fields and rebuilt from
 * that list by position. Any other tag or value goes to the superclass, so the field order written
 * in k must match the indexes read in f.
 */
package download

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Message codec for HLS download platform channel communication.
 */
object HlsMessageCodec : StandardMessageCodec() {

    override fun f(type: Byte, buffer: ByteBuffer): Any? {
        // -128 and -127 are the signed byte forms of the 128 and 129 written in k. A tagged value
        // that is not a list yields null. For a request, null id, url or title fails the String
        // casts, while imageUrl and resolution may be null.
        return when (type) {
            (-128).toByte() -> {
                (e(buffer) as? List<Any?>)?.let { ResolutionReader.readResolution(it) }
            }
            (-127).toByte() -> {
                (e(buffer) as? List<Any?>)?.let { args ->
                    HlsDownloadRequest(
                        args[0] as String,
                        args[1] as String,
                        args[2] as String,
                        args[3] as String?,
                        (args[4] as List<Any?>?)?.let { ResolutionReader.readResolution(it) },
                    )
                }
            }
            else -> {
                super.f(type, buffer)
            }
        }
    }

    override fun k(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is HlsContentResolution -> {
                stream.write(128)
                k(
                    stream,
                    listOf(
                        value.width,
                        value.height,
                        value.bitrate,
                        value.estimatedSizeInBytes,
                    )
                )
            }
            is HlsDownloadRequest -> {
                // The nested resolution is written as a plain four-field list, not under tag 128,
                // which is why f casts args[4] to a list and passes it to ResolutionReader.
                stream.write(129)
                k(
                    stream,
                    listOf(
                        value.id,
                        value.url,
                        value.title,
                        value.imageUrl,
                        value.resolution?.let {
                            listOf(
                                it.width,
                                it.height,
                                it.bitrate,
                                it.estimatedSizeInBytes,
                            )
                        },
                    )
                )
            }
            else -> {
                super.k(stream, value)
            }
        }
    }
}
