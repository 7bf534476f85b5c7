/*
 * Two nullable Longs that CameraCodec carries as type 129, id first.
 */
package pigeon;

/** Pigeon data class for one point of a focus-metering action: the metering point's id and its mode (null: AF, AE and AWB). */
public final class MeteringPointInfo {
    public Long meteringPointId;
    public Long meteringMode;
}
