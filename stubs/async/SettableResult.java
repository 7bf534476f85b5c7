// Stand-in for Guava's SettableFuture as media3 uses it; hands on to Guava.
package async;

public final class SettableResult extends AbstractResult {
    public boolean setValue(Object value) {
        return set(value);
    }
}
