/*
 * close stores the given error, which may be null, and marks the holder closed; a later close
 * overwrites the error.
 */
package capture;

import android.hardware.camera2.CameraDevice;

/** Holds the opened camera device until closed. */
public class CameraHolder {
    public CameraDevice device;
    public boolean closed;
    public Throwable error;

    public void close(Throwable error) {
        this.error = error;
        closed = true;
    }
}
