// Stand-in for media3's reorder queue of caption samples (media3 not served on Maven Central).
package queue;

public final class ExecutorHolder {
    public final Object callback;

    public ExecutorHolder(Object callback) {
        this.callback = callback;
    }
}
