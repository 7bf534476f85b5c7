// Stand-in for CameraX's camera2 compat pair holder (library not served on Maven Central).
package compat;

public final class CompatConfig {
    public final Object first;
    public final Object second;

    public CompatConfig(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
