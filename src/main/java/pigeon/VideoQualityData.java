/*
 * One nullable Long field, carried by CameraCodec as type 131.
 */
package pigeon;

/** Pigeon data class for a video quality (the index of the quality). */
public final class VideoQualityData {
    public Long quality;
}
