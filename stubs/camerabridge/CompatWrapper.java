// Stand-in for the small AndroidX compat wrappers around one platform object (a camera callback
// handler, kind 11; a ContentInfo, kind 0).
package camerabridge;

public final class CompatWrapper {
    public final int kind;
    public final Object wrapped;

    public CompatWrapper(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    public CompatWrapper(Object wrapped) {
        this(0, wrapped);
    }
}
