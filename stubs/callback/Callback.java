// Stand-in for media3's caption reader callback (media3 not served on Maven Central).
package callback;

public final class Callback {
    public final int kind;
    public final Object target;

    public Callback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
