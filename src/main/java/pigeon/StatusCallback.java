/*
 * CameraPlugin's lambda implementation sends the error back as a one-element reply list.
 */
package pigeon;

/** Receives the camera permission request result: null when granted, else the error. */
public interface StatusCallback {
    void report(CameraPermissionsError error);
}
