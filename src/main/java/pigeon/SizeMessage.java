/*
 * Two nullable Longs, width then height, carried by CameraCodec as type 130.
 */
package pigeon;

/** Pigeon data class for a resolution (width and height). */
public final class SizeMessage {
    public Long width;
    public Long height;
}
