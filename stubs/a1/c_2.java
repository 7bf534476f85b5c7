// Stand-in for media3's AudioAttributes.
package a1;

public final class c_2 {
    public final int contentType, flags, usage, allowedCapturePolicy, spatializationBehavior;
    public final boolean isContentSpatialized;

    public c_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, boolean isContentSpatialized) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
        this.isContentSpatialized = isContentSpatialized;
    }
}
