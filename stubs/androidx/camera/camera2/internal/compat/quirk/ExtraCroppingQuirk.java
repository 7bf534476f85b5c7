// Stand-in for CameraX's ExtraCroppingQuirk (a device quirk entry; CameraX not served on Maven Central).
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraCroppingQuirk {
}
