// Stand-in for CameraX's ImageCapture.ScreenFlash.
package I;

/**
 * Has no clear method, which CameraX's ScreenFlash declares beside apply.
 */
public interface ScreenFlash {
    /** apply(expirationTimeMillis, listener). */
    void a(long expirationTimeMillis, ScreenFlashListener listener);
}
