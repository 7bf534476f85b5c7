// Stand-in for CameraX's StreamConfigurationMap compat impl (library not served on Maven Central).
package holder;

public final class StreamMapHolder {
    public final int kind;
    public final Object map;

    public StreamMapHolder(int kind, Object map) {
        this.kind = kind;
        this.map = map;
    }
}
