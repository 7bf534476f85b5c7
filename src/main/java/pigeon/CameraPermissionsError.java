/*
 * Two nullable strings that CameraCodec carries as type 128, code first.
 */
package pigeon;

/** Pigeon data class for a camera permission error (code and description). */
public final class CameraPermissionsError {
    public String code;
    public String description;
}
